/*
 * Wi-Fi quick-link entry screen. It hides the right icon in the title bar and watches both text
 * fields, so the next-step button is enabled only when neither field is empty. Clicks are routed
 * by view ID through onClick: tapping the notes text opens a dialog, while next step and the
 * drop-down icon only show a toast. The show-password box turns masking of the password field off
 * and on through onCheckedChanged.
 */
package com.zaldefen.ulifeplus.ui.setting.wifiquicklink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

/**
 * WIFI快连界面
 */
public class WifiQuickLinkActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    ImageView mBackImg;      //返回按钮
    TextView mTextTitle;    //标题
    ImageView mRightImg;    //右侧图标
    CheckBox mCboxRemPwd;   //记住密码多选项
    EditText mEtWifi;       //Wi-Fi名输入
    EditText mEtWifiPwd;    //Wi-Fi密码输入
    Button mBtnNextStep;    //下一步
    /**
     * One watcher instance serves both fields, because its check reads both fields no matter which
     * one changed.
     */
    private TextWatcher textWatcher = new WifiTextWatcher(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wifi_quick_link;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText("WIFI快连");
        mRightImg.setVisibility(View.GONE);
        // Attaching the watcher here means the button state is first updated on the first edit,
        // not when the screen opens.
        mEtWifi.addTextChangedListener(textWatcher);
        mEtWifiPwd.addTextChangedListener(textWatcher);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    /**
     * Launch helper that stores the device ID under the EXTRA_DEVICE_ID key of the starting
     * intent.
     */
    public static void start(Activity activity, String did) {
        Intent intent = new Intent(activity, WifiQuickLinkActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", did);
        activity.startActivity(intent);
    }

    public void onClick(View v) {
        // Starts empty and is set only in the two branches that show a toast.
        String content = "";
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_next_step:
                content = "下一步";
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_drop_down:
                content = "点击了向下图标";
                Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_see_attention:
                showSeeAttentionDialog();
                break;
        }
    }

    //显示注意事项
    private void showSeeAttentionDialog() {
        // Inflating with a null parent means the layout root's own layout params are not applied.
        // The dialog receives the view through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_quick_link_text, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        Dialog dialog = builder.create();
        // The close listener needs the created dialog, so it is attached after create and before
        // show.
        view.findViewById(R.id.img_close).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            // Changes to the remember-password box are received but have no effect here.
            case R.id.cbox_remPwd:
                break;
            case R.id.cbox_showPwd:
                // When checked, HideReturnsTransformationMethod shows the password as plain text.
                // When unchecked, PasswordTransformationMethod masks it again.
                mEtWifiPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                break;
        }
    }
}
