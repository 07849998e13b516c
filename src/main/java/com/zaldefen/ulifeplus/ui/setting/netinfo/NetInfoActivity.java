/*
 * Screen that shows a device's IP address, gateway and netmask. initEventAndData sets the title,
 * hides the right toolbar icon and asks NetInfoPresenter to load; the presenter later pushes each
 * value back through the NetInfoView callbacks. The view fields are filled by
 * NetInfoActivity_ViewBinding, so they are null before binding runs and after unbind.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class NetInfoActivity extends BaseActivity<NetInfoPresenter> implements NetInfoView {

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    TextView mTvIp;
    TextView mTvGateway;
    TextView mTvNetMask;

    /**
     * Static launcher, so callers need not know the extra key; the calling activity supplies the
     * context.
     */
    public static void start(Activity act, String did) {
        Intent it = new Intent(act, NetInfoActivity.class);
        it.putExtra("EXTRA_DEVICE_ID", did);
        act.startActivity(it);
    }

    @Override
    protected void getIntentExtras(Intent it) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_info;
    }

    @Override
    public void showGateway(String gateway) {
        mTvGateway.setText(gateway);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.net_info);
        mRightImg.setVisibility(View.GONE);

        // The values are not returned here; they arrive later when the presenter's onDevEvent
        // calls showIp, showGateway and showNetMask.
        mPresenter.loadDeviceInfo();

    }

    @Override
    public void showIp(String ip) {
        mTvIp.setText(ip);
    }

    @Override
    public void showNetMask(String netMask) {
        mTvNetMask.setText(netMask);
    }

    /**
     * Reached through NetInfoBackClickListener, and only the back icon is wired to it, so the
     * switch has a single case.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;

        }
    }
}
