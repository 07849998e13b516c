/*
 * Screen for choosing the alarm push interval of a device. On start it asks the presenter to load
 * the current interval, which comes back through showPushInterval and checks the matching radio
 * button. On confirm it maps the checked button to seconds and asks the presenter to store it.
 * Both click listeners call onClick, which branches on the view id. Views are assigned by
 * AlarmPushIntervalActivity_ViewBinding.
 */
package com.zaldefen.ulifeplus.ui.setting.alarmpushinterval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.RadioGroup;

public class AlarmPushIntervalActivity extends BaseActivity<AlarmPushIntervalPresenter> implements AlarmPushIntervalView {

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    TextView mTvConfirm;
    RadioGroup mRadioGroupUnit;
    RadioButton mRadioBtnOff, mRadioBtnTimely, mRadioBtn30s, mRadioBtn1min, mRadioBtn3min, mRadioBtn5min;

    /**
     * Launches the screen with the device id stored under the EXTRA_DEVICE_ID extra.
     */
    public static void start(Activity activity, String devId){
        Intent intent = new Intent(activity, AlarmPushIntervalActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_push_interval;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.alarm_push_time);
        mRightImg.setVisibility(View.GONE);

        // Loading starts here, and the result arrives later as a showPushInterval call from the
        // presenter.
        mPresenter.loadPushInterval();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Intervals are in seconds, with -1 for the off button and 0 for the timely
                // button; for example radioBtn_3min sends 180. An id that matches none of the six
                // cases sends nothing.
                int id = mRadioGroupUnit.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.radioBtn_off:
                        mPresenter.setPushInterval(-1);
                        break;
                    case R.id.radioBtn_timely:
                        mPresenter.setPushInterval(0);
                        break;
                    case R.id.radioBtn_30s:
                        mPresenter.setPushInterval(30);
                        break;
                    case R.id.radioBtn_1min:
                        mPresenter.setPushInterval(60);
                        break;
                    case R.id.radioBtn_3min:
                        mPresenter.setPushInterval(180);
                        break;
                    case R.id.radioBtn_5min:
                        mPresenter.setPushInterval(300);
                        break;
                }
                break;
        }
    }

    @Override
    public void showPushInterval(int interval) {
        // This is the inverse of the confirm mapping, so 60 checks radioBtn_1min. A value outside
        // the six known ones leaves the current selection as it is.
        switch (interval){
            case -1:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_off);
                break;
            case 0:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_timely);
                break;
            case 30:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_30s);
                break;
            case 60:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_1min);
                break;
            case 180:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_3min);
                break;
            case 300:
                mRadioGroupUnit.setCheckWithoutNotif(R.id.radioBtn_5min);
                break;
        }
    }
}
