/*
 * Screen that lists the Wi-Fi networks a device reports and lets the user send one network's name
 * and password to that device. On setup it binds the list adapter to the shared wifiList and asks
 * the presenter for a scan; the presenter later calls showWifiList, which refills that same list.
 * Tapping a row opens a password dialog whose setup button passes the name and typed password back
 * to the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import app.device.session.wifi.model.WifiInfo2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class OnlineConfigActivity extends BaseActivity<OnlineConfigPresenter> implements OnlineConfigView {

    TextView mTextTitle;
    RecyclerView mConfigWifiRecyclerview;
    WifiListAdapter wifiAdapter;
    /**
     * Shared with WifiListAdapter by reference: showWifiList changes it in place rather than
     * replacing it, so the adapter keeps seeing current items.
     */
    List<WifiInfo2> wifiList = new ArrayList<>();

    /**
     * Password visibility for the dialog, flipped by PasswordToggleListener; starts false to match
     * the closed-eye icon and masked field.
     */
    boolean passwordVisible = false;
    /**
     * Most recently shown password dialog; DismissDialogListener closes it through this field.
     */
    Dialog configDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_config_setting_online;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.txt_config_title);
        setupRecyclerView();

        //请求wifi列表
        mPresenter.requestWifiList();
    }

    private void setupRecyclerView() {
        //初始化recyclerview
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mConfigWifiRecyclerview.setLayoutManager(manager);
        // The adapter must wrap wifiList itself, because later updates only change this list and
        // call notifyDataSetChanged.
        wifiAdapter = new WifiListAdapter(this, wifiList);
        mConfigWifiRecyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        wifiAdapter.setItemClickCallback(new WifiItemSelectListener(this));
        mConfigWifiRecyclerview.setAdapter(wifiAdapter);
    }

    /**
     * Launches OnlineConfigActivityCM rather than this class, carrying the device id under
     * EXTRA_DEVICE_ID.
     */
    public static void start(Activity from, String deviceId) {
        Intent intent = new Intent(from, OnlineConfigActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        from.startActivity(intent);
    }

    /**
     * 弹框收集wifi密码
     */
    public void showConfigDialog(String wifiname) {
        // Built fresh on every row tap and made non-cancelable, so back presses do not close it;
        // only the cancel button does.
        configDialog = new Dialog(this, R.style.Dialog_FS);
        configDialog.setCancelable(false);
        View dialogView = View.inflate(this, R.layout.dialog_config_wifi, null);
        ImageView eyePassword = (ImageView) dialogView.findViewById(R.id.eye_online_psw);

        EditText wifiNameView = (EditText) dialogView.findViewById(R.id.wifi_edit);
        final EditText wifiPswView = (EditText) dialogView.findViewById(R.id.wifi_psw_edit);

        eyePassword.setImageResource(R.drawable.icon_eyes_close);
        // Start with the password masked, matching the closed-eye icon set just above.
        wifiPswView.setTransformationMethod(PasswordTransformationMethod.getInstance());

        //设置wifi名称
        wifiNameView.setText(wifiname);

        //取消dialog
        dialogView.findViewById(R.id.config_cancel).setOnClickListener(new DismissDialogListener(OnlineConfigActivity.this));

        //设置wifi
        dialogView.findViewById(R.id.config_setup).setOnClickListener(
                new SetupClickListener(OnlineConfigActivity.this, wifiname, wifiPswView));

        //切换密码可见
        eyePassword.setOnClickListener(
                new PasswordToggleListener(OnlineConfigActivity.this, wifiPswView, eyePassword));

        configDialog.setContentView(dialogView);
        configDialog.show();
    }

    @Override
    public void showWifiList(List<WifiInfo2> devWifiList) {
        // Ends the loading state begun by requestWifiList, then copies the filtered, sorted
        // results into the shared list and redraws all rows.
        dismissLoading();
        wifiList.clear();
        wifiList.addAll(devWifiList);
        wifiAdapter.notifyDataSetChanged();
    }
}
