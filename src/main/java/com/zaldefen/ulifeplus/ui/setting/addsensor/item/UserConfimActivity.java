/*
 * Confirmation screen for the type-1 sensor. During setup it shows a hint with a highlighted word
 * and starts the add through UserConfirmPresenter. Pressing yes or no opens AddSensorActivity with
 * addStatus "success" or "fail" plus the device id, then finishes this screen. Choosing no also
 * asks the presenter to delete sensor 0.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor.item;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.addsensor.AddSensorActivity;

public class UserConfimActivity extends BaseActivity<UserConfirmPresenter> implements UserConfirmView {

    TextView tvToast;
    String deviceId;
    String sensorId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_confirm;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        String toastString=getResources().getString(R.string.ti_shi_3_4);
        // The highlighted word is wrapped in a font tag, put into the hint string's format
        // placeholder by String.format, and rendered as styled text by Html.fromHtml.
        String isMatching="<font color=#1FBCD2>"+getString(R.string.ti_shi_di)+"</font>";
        String newString=String.format(toastString,isMatching);
        tvToast.setText(Html.fromHtml(newString));
        mPresenter.startAddSensor(0, 1);
    }

    @Override
    public void onConfirmSuccess() {    //删除成功

    }

    @Override
    public void showError(String sensorId) {
        // Keeps the id the presenter reports after a siren pairing.
        this.sensorId=sensorId;

    }

    public void onclick(View view) {
        Intent returnIntent = null;
        switch (view.getId()) {
            case R.id.btn_yes:   //声音感应器开启成功
                returnIntent = new Intent(this, AddSensorActivity.class);
                returnIntent.putExtra("addStatus", "success");
                // Only the success path asks AddSensorActivity to show the list from the device.
                returnIntent.putExtra("showListFromDev", true);
                break;
            case R.id.btn_no:    //声音感应器开启失败
                mPresenter.deleteSensor(0, null);
                returnIntent = new Intent(this, AddSensorActivity.class);
                returnIntent.putExtra("addStatus", "fail");


                break;
            default:
                // Clicks from any other view leave the screen open.
                return;
        }
        returnIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
        startActivity(returnIntent);
        finish();
    }


}
