/*
 * Screen for resetting the device clock. It sets its title, then sends clicks to one handler that
 * either leaves the screen or asks the presenter to start the reset.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

public class TimeSettingActivity extends BaseActivity<TimeSettingPresenter> implements TimeSettingView {

    ImageView backImg;
    TextView textTitle;
    Button btnTimeResetting;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(R.string.setting_clock);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    /**
     * Both click listeners call this method. The view ID picks the branch, and IDs other than the
     * two handled here do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.btn_time_resetting:
                mPresenter.resetTime();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields and attaches the click listeners through the matching
        // TimeSettingActivity_ViewBinding class.
        ButterKnife.bind(this);
    }
}
