/*
 * Shows a bottom-anchored screen with two looping wheels for picking an hour and a minute, while
 * TimePickerPresenter keeps the chosen values. The "time" extra is parsed into the presenter.
 * loadWheelData then pushes both label lists and the starting positions back through
 * showTimeWheels. Each wheel scroll writes its position back through the selection listeners. Done
 * stores the formatted time as the activity result and leaves the screen, and cancel only leaves
 * it.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class TimePickerActivity extends BaseActivity<TimePickerPresenter> implements TimePickerView {

    ImageView mBackImg;
    TextView mLeftText;
    TextView mTextTitle;
    TextView mRightText;
    WheelView mWheelViewHour;
    WheelView mWheelViewMinute;
    /**
     * Row count passed to setWheelSize for both wheels.
     */
    private final int wheelSize = 7;

    @Override
    public void showTimeWheels(List<String> hours, List<String> minutes, int initHourPos, int initMinutePos) {
        mWheelViewHour.setWheelData(hours);
        mWheelViewMinute.setWheelData(minutes);
        // Positions index into the label lists, so hour 7 selects "7 H" at position 7.
        mWheelViewHour.setSelection(initHourPos);
        mWheelViewMinute.setSelection(initMinutePos);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // A missing or malformed extra is caught inside parseTime and leaves the earlier hour and
        // minute in place.
        mPresenter.parseTime(intent.getStringExtra("time"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_light_timepicker;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = getResources().getColor(R.color.dividerColor);
        style.selectedTextZoom = 1.2f;
        style.textAlpha = 0.5f;

        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.VISIBLE);
        mBackImg.setVisibility(View.GONE);
        mTextTitle.setText(getString(R.string.light_setting_time_picker_page_title));
        mLeftText.setText(getString(R.string.config_cancel));
        mRightText.setText(getString(R.string.done));

        mWheelViewHour.setWheelAdapter(new ArrayWheelAdapter(this));
        mWheelViewHour.setSkin(WheelView.Skin.Holo);
        mWheelViewHour.setWheelSize(wheelSize);
        mWheelViewHour.setLoop(true);
        mWheelViewHour.setStyle(style);
        mWheelViewHour.setOnWheelItemSelectedListener(new HourSelectedListener(this));

        mWheelViewMinute.setWheelAdapter(new ArrayWheelAdapter(this));
        mWheelViewMinute.setSkin(WheelView.Skin.Holo);
        mWheelViewMinute.setWheelSize(wheelSize);
        mWheelViewMinute.setLoop(true);
        mWheelViewMinute.setStyle(style);
        mWheelViewMinute.setOnWheelItemSelectedListener(new MinuteSelectedListener(this));

        // This call must follow the adapter setup above, because showTimeWheels calls setWheelData
        // on these wheels. The starting positions reflect the intent's time only if
        // getIntentExtras ran first.
        mPresenter.loadWheelData();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window win = getWindow();
        win.getAttributes();
        // Anchors this activity's window to the bottom of the screen before the base onCreate
        // runs.
        win.setGravity(Gravity.BOTTOM);
        super.onCreate(savedInstanceState);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here, so done first stores the result with returnResult and then
            // runs onBackPressed as cancel does. The result has to be set before the activity
            // finishes for the caller to receive it.
            case R.id.right_text:
                mPresenter.returnResult();
            case R.id.left_text:
                onBackPressed();
                break;
            default:
                break;
        }
    }

}
