/*
 * Screen for renaming a device: it shows the current name in an edit box beside a list of preset
 * names and passes the chosen name to ModifyDevNamePresenter. initEventAndData builds the preset
 * list and then asks the presenter for the starting name, which returns through setDevName. Typed
 * names are trimmed, checked for empty and length, then passed through isNameAvailable, which
 * accepts every name here and is overridden in ModifyDevNameActivityCM; preset picks skip the
 * empty and length checks. Pressing back with unsaved edits opens a save dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ModifyDevNameActivity extends BaseActivity<ModifyDevNamePresenter> implements ModifyDevNameView, BaseRecyclerAdapter.OnItemClickListener {
    ImageView backImg;
    ImageView rightImg;
    TextView rightText;
    EditText modifyEtDevname;
    RecyclerView modifyRvDefaultname;
    TextView textTitle;

    /**
     * Preset names in display order; onItemClick reads this list by adapter position, so its order
     * must match the rows the adapter shows.
     */
    List<String> defaultNames;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_dev_name;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }


    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        textTitle.setText(R.string.update_device_name);
        rightText.setText(R.string.done);
        rightImg.setVisibility(View.GONE);

        defaultNames = new ArrayList<>();
        defaultNames.add(getString(R.string.ke_ting));
        defaultNames.add(getString(R.string.wo_shi));
        defaultNames.add(getString(R.string.ying_er_fang));
        defaultNames.add(getString(R.string.da_men));
        defaultNames.add(getString(R.string.che_ku));
        defaultNames.add(getString(R.string.ban_gong_shi));
        // The adapter gets this activity as its item click listener, so row taps arrive in
        // onItemClick below.
        BaseRecyclerAdapter<String> adapter = new ModifyDevNameAdapter(this, this, R.layout.item_modify_dev_name, defaultNames);
        modifyRvDefaultname.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(this);
        modifyRvDefaultname.setAdapter(adapter);

        // Runs after the views and list are set up, since the presenter answers through
        // setDevName, which writes into modifyEtDevname.
        mPresenter.loadInitialName();
    }

    @Override
    public void onBackPressed() {

        String newName = modifyEtDevname.getText().toString().trim();
        // The save prompt appears only when the presenter reports a change and the trimmed text is
        // not empty; clearing the field and pressing back leaves without asking. isChanged is
        // false unless the is_voxx resource is true.
        if (mPresenter.isChanged(newName) && !TextUtils.isEmpty(newName)) {
            AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title),
                    new ModifyDevNameSaveListener(this),
                    new ModifyDevNameCancelListener(this));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Routes clicks from the three bound views by id: back acts like the back key, the right image
     * does nothing, and the right text saves.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_img:
                break;
            case R.id.right_text:
                saveDevName();
                break;
        }
    }

    /**
     * Called by the Done text and by ModifyDevNameSaveListener; the trimmed text must pass each
     * check below before the presenter sees it.
     */
    final void saveDevName() {
        String newName = modifyEtDevname.getText().toString().trim();

        if (TextUtils.isEmpty(newName)) {
            showToast(getString(R.string.update_device_name_empty));
            return;
        }


        // Names over 63 characters are refused: a trimmed 64-character name shows a toast and
        // stops, while one of 63 characters passes.
        if (newName.length() > 63) {
            showToast(R.string.update_device_name_is_too_long);
            return;
        }

        // A false result ends here without a save; any toast comes from isNameAvailable itself, as
        // in ModifyDevNameActivityCM.
        if (isNameAvailable(newName, mPresenter.mDeviceId)) {

            mPresenter.saveName(newName);
        }

    }

    /**
     * Opens the CM subclass rather than this class, in device rename mode, for the given device
     * id.
     */
    public static void launch(Activity activity, String devUid) {
        Intent intent = new Intent(activity, ModifyDevNameActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devUid);
        // 1003: rename the device itself on the platform
        intent.putExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1003);

        activity.startActivity(intent);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
        // Preset clicks skip the empty and length checks; the name is put in the field before
        // saving so the field shows what was sent.
        String newName = defaultNames.get(position);

        if (isNameAvailable(newName, mPresenter.mDeviceId)) {

            modifyEtDevname.setText(newName);

            mPresenter.saveName(newName);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Base rule accepts any name for any device; ModifyDevNameActivityCM overrides it to reject
     * duplicates.
     */
    public boolean isNameAvailable(String newName, String deviceUid) {
        return true;
    }


    @Override
    public void setDevName(String devName) {
        modifyEtDevname.setText(devName);
        // A null or empty name stops before setSelection; otherwise the cursor goes after the last
        // character, e.g. a 7-character name puts it at 7.
        if (TextUtils.isEmpty(devName)) return;
        modifyEtDevname.setSelection(devName.length());
    }
}
