/*
 * Shows the device-adding methods that the shared AddDeviceInfo marks as supported and records the
 * one the user taps. initEventAndData makes each supported row visible. onClick is wired to the
 * four rows by WaySelectActivity_ViewBinding, writes a numeric addType into the same AddDeviceInfo
 * object and closes the screen, so the caller reads the choice from that shared object.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

public class WaySelectActivity extends BaseActivity{

    ImageView mBackImg;
    TextView mTextTitle;
    RelativeLayout mRlWifi;
    RelativeLayout mRlQr;
    RelativeLayout mRlAp;
    RelativeLayout mRlNet;


    @Override
    protected void getIntentExtras(Intent bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_way_select;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_select_way);

        AddDeviceInfo info = AddDeviceInfo.getInfo();
        // Rows are only ever made visible here, never hidden, so a row whose flag is false keeps
        // the visibility the layout gives it.
        if (info.isSupportWIFI)
            mRlWifi.setVisibility(View.VISIBLE);
        if (info.isSupportQR)
            mRlQr.setVisibility(View.VISIBLE);
        if (info.isSupportAP)
            mRlAp.setVisibility(View.VISIBLE);
        if (info.isSupportLAN) {
            mRlNet.setVisibility(View.VISIBLE);
        }

    }



    /**
     * Maps rl_wifi to 1, rl_qr to 2, rl_ap to 7 and rl_net to 3; WifiSelectActivity later branches
     * on 1, 2 and 7. An unmatched id leaves addType as it was but still finishes the screen.
     */
    public void onClick(View view) {
        AddDeviceInfo info = AddDeviceInfo.getInfo();
        switch (view.getId()) {
            case R.id.rl_wifi:
                info.addType = 1;
                break;
            case R.id.rl_qr:
                info.addType = 2;
                break;
            case R.id.rl_ap:
                info.addType = 7;
                break;
            case R.id.rl_net:
                info.addType = 3;
                break;
            default:
                break;
        }
        finish();
    }
}
