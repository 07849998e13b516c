/*
 * Screen for setting or changing a device's live-preview password. The view binding fills the
 * package-private view fields; initEventAndData then disables save and lets the presenter choose a
 * layout from the launch intent. Watched fields enable save only when all three are non-empty, and
 * save hands the texts to the presenter for matching and sending.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class StreamPswActivity extends BaseActivity<StreamPswPresenter>
        implements StreamPswView, TextWatcher {

    ImageView backImg;
    TextView textTitle;
    EditText etPsw1;
    LinearLayout llStreamPsw1;
    EditText etPsw2;
    LinearLayout llStreamPsw2;
    EditText etPsw3;
    LinearLayout llStreamPsw3;
    Button btnSave;

    /**
     * The presenter's initPswView reads the type extra: 1002 shows the modify layout and 1001
     * shows the set layout.
     */
    public static void launch(Activity from, int pswType ,  String deviceId) {
        Intent intent = new Intent(from, StreamPswActivity.class);
        intent.putExtra("TYPE_ST_PSW", pswType);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        from.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stream_psw;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Save starts disabled; afterTextChanged is the only place that turns it back on.
        btnSave.setEnabled(false);
        mPresenter.initPswView();
    }

    @Override
    protected void getIntentExtras(Intent extras) {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_save:
                // The texts are passed untrimmed; afterTextChanged trims them only to decide
                // whether save is enabled.
                String psw1 = etPsw1.getText().toString();
                String psw2 =   etPsw2.getText().toString();
                String psw3 =          etPsw3.getText().toString();
                mPresenter.submitPsw(psw1, psw2, psw3);
                break;
        }
    }

    @Override
    public void showModifyPswLayout() {

        // In modify mode, field 1 holds the old password and fields 2 and 3 hold the new one
        // twice; submitPsw compares field 2 with field 3.
        etPsw1.setHint(R.string.enter_old_psw);
        etPsw2.setHint(R.string.enter_new_psw);
        etPsw3.setHint(R.string.enter_new_psw_again);

        etPsw1.addTextChangedListener(this);
        etPsw2.addTextChangedListener(this);
        etPsw3.addTextChangedListener(this);

        llStreamPsw1.setVisibility(View.VISIBLE);
        llStreamPsw2.setVisibility(View.VISIBLE);
        llStreamPsw3.setVisibility(View.VISIBLE);
        textTitle.setText(getString(R.string.devinfo_modify_psw));
    }

    @Override
    public void showSetPswLayout() {
        etPsw1.setHint(R.string.enter_new_psw);
        etPsw1.addTextChangedListener(this);

        etPsw2.setHint(R.string.enter_new_psw_again);
        etPsw2.addTextChangedListener(this);

        // The hidden third field gets text so that the all-non-empty check in afterTextChanged can
        // pass with two visible fields. It has no watcher, so this line triggers no check.
        etPsw3.setText("hint");

        llStreamPsw1.setVisibility(View.VISIBLE);
        llStreamPsw2.setVisibility(View.VISIBLE);
        llStreamPsw3.setVisibility(View.GONE);
        textTitle.setText(R.string.set_video_psw);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit in any watched field and re-checks all three. In set mode, field 1
        // "abc" with field 2 empty keeps save off; once field 2 is "abc" and field 3 holds "hint",
        // save turns on. Whitespace-only text counts as empty.
        String psw1 = etPsw1.getText().toString().trim();
        String psw2 = etPsw2.getText().toString().trim();
        String psw3 = etPsw3.getText().toString().trim();

        if (!TextUtils.isEmpty(psw1) &&
                !TextUtils.isEmpty(psw2) &&
                !TextUtils.isEmpty(psw3)) {
            btnSave.setEnabled(true);
        } else {
            btnSave.setEnabled(false);
        }

    }
}
