/*
 * Screen for a scheduled on/off time setting: a switch, start and end times, and a weekday repeat
 * list, all backed by the presenter. Times can be edited in two ways. Tapping a time text opens
 * TimePickerActivity, and the result returns through onActivityResult; tapping a row opens the
 * inline wheel panel, and saveSelectedTime writes its choice back. Every edit goes both to the
 * text view and to the presenter, which decides on back whether to offer saving; the save text in
 * the title bar calls mPresenter.save.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.suke.widget.SwitchButton;

import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class SettingLightActivity extends BaseActivity<SettingLightPresenter> implements SettingLightView {
    RelativeLayout mBtnTurnOn;
    ImageView mBackImg;
    TextView mRightText;
    TextView mTextTitle;
    RecyclerView mRecyclerView;
    WeekdayAdapter adapter;

    private final int pickerCount = 3;

    SwitchButton mSwitchButton;

    TextView mTvTurnOnLeft;
    TextView mTvTurnOnRight;
    ImageView mIvTurnOnRight;
    RelativeLayout mBtnTurnOff;
    TextView mTvTurnOffLeft;
    TextView mTvTurnOffRight;
    ImageView mIvTurnOffRight;
    TextView mTvRepeat;
    TextView tv_time_kind;//开启 关闭 时间的类型
    LinearLayout ll_time_pick;//时间选择器的布局 可操作包含其子view
    WheelPicker mWheelViewHour;
    WheelPicker mWheelViewMinute;

    /**
     * Text colours for the enabled and disabled states, loaded once in initEventAndData and
     * applied by setTimeEnabled.
     */
    int colorOn;
    int colorOff;
    /**
     * Time held by the inline wheel panel; onViewClicked loads it from the tapped row and
     * saveSelectedTime formats it.
     */
    int hour = 0;
    int minute = 0;
    @Override
    protected void getIntentExtras(Intent intent) {
        Log.e("lm1212","getIntentExtras: " );
    }

    @Override
    protected int getLayoutId() {
        Log.e("lm1212","getLayoutId: " );
        return R.layout.activity_setting_light;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Logger.debug("lm1212", "initEventAndData: ");
        colorOn = getResources().getColor(R.color.textColor);
        colorOff = getResources().getColor(R.color.textHintColor);

        mTextTitle.setText(getString(R.string.light_setting_page_title));
        mRightText.setText(getString(R.string.save));
        // Request codes 100 and 101 tell onActivityResult whether the picked time is the start or
        // the end; the current text goes along under the key "time".
        mTvTurnOnRight.setOnClickListener(v -> startActivityForResult(new Intent(this, TimePickerActivity.class).putExtra("time", AppUtils.getTrimmedText(mTvTurnOnRight)), 100));
        mTvTurnOffRight.setOnClickListener(v -> startActivityForResult(new Intent(this, TimePickerActivity.class).putExtra("time", AppUtils.getTrimmedText(mTvTurnOffRight)), 101));

        mPresenter.requestTimeInfo();
        Logger.debug("lm1212", "initEventAndData: 0000000000000000");

        //小时
        mWheelViewHour.setVisibleItemCount(5);
        mWheelViewHour.setSelectedItemTextColor(Color.BLACK);
        //字号17 单位:dp
        mWheelViewHour.setItemTextSize((int) ((float)17 * this.getResources().getDisplayMetrics().density + 0.5F));
        mWheelViewHour.setOnWheelChangeListener(new HourWheelListener(this));

        //分钟
        mWheelViewMinute.setVisibleItemCount(5);
        mWheelViewMinute.setSelectedItemTextColor(Color.BLACK);
        mWheelViewMinute.setItemTextSize((int) ((float)17 * this.getResources().getDisplayMetrics().density + 0.5F));
        mWheelViewMinute.setOnWheelChangeListener(new MinuteWheelListener(this));

        Logger.debug("lm1212", "initEventAndData: 11111111111111111111");
    }

    @Override
    public void showTimeInfo(boolean isTimingEnabled, String startTime, String endTime, List<Boolean> dayEnableState) {
        Logger.info("initView", "viewEnable=" + isTimingEnabled);
        Logger.debug("lm1212", "initView: ");
        // The switch is set to the opposite of isTimingEnabled. This happens before the listeners
        // below are attached, so this initial state does not reach SwitchCheckedListener.
        mSwitchButton.setChecked(!isTimingEnabled);

        // Times are replaced only when both are non-empty; otherwise both text views keep their
        // current text.
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mTvTurnOnRight.setText(startTime);
            mTvTurnOffRight.setText(endTime);
        }

        mSwitchButton.setOnTouchListener(new UserTouchListener(this));
        mSwitchButton.setOnCheckedChangeListener(new SwitchCheckedListener(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //分割线
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_vertical_shape));

        this.adapter = new WeekdayAdapter(this, R.layout.layout_light_recyclerview_item, dayEnableState, mPresenter.getLocale());
        this.adapter.setItemClickListener(new DayItemClickListener(this));

        mRecyclerView.setAdapter(adapter);

        // The presenter is seeded with the displayed text, so it holds the same start and end as
        // the screen even when the incoming times were empty.
        mPresenter.setStartTime(AppUtils.getTrimmedText(mTvTurnOnRight));
        mPresenter.setEndTime(AppUtils.getTrimmedText(mTvTurnOffRight));
        setTimeEnabled(isTimingEnabled);
        Logger.debug("lm1212", "initView: 0000000000000000000");
    }

    @Override
    public void showPickers(List<String> hours, List<String> mins, int selectedHourIndex, int selectedMinuteIndex) {
        Logger.debug("lm1212", "setDataToView: ");
        // The lists are set before the selected positions so each index refers to the new data.
        mWheelViewHour.setData(hours);
        mWheelViewMinute.setData(mins);
        Logger.debug("lm1212", "setDataToView: hourPosition =====> "+selectedHourIndex);
        Logger.debug("lm1212", "setDataToView: minutePosition =====> "+selectedMinuteIndex);
        mWheelViewHour.setSelectedItemPosition(selectedHourIndex);
        mWheelViewMinute.setSelectedItemPosition(selectedMinuteIndex);
    }

    /**
     * When enabled is false, greys out and disables both time rows, their texts, the repeat label
     * and the list; true restores colorOn and re-enables them.
     */
    final void setTimeEnabled(boolean enabled) {
        int color = enabled?this.colorOn: this.colorOff;
        this.mTvTurnOnLeft.setTextColor(color);
        this.mTvTurnOnRight.setTextColor(color);
        this.mTvTurnOffLeft.setTextColor(color);
        this.mTvTurnOffRight.setTextColor(color);
        this.mTvRepeat.setTextColor(color);
        this.mTvTurnOnRight.setEnabled(enabled);
        this.mTvTurnOffRight.setEnabled(enabled);
        this.mBtnTurnOn.setEnabled(enabled);
        this.mBtnTurnOff.setEnabled(enabled);
        this.mRecyclerView.setEnabled(enabled);
    }

    @Override
    public void refreshDay(boolean isAll, int position) {
        if (isAll) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String time;
        // Only result code 102 is handled, and data must then carry a "time" extra. Request code
        // 100 updates the start time, 101 updates the end time, and any other request is ignored.
        if (resultCode == 102) {
            time = data.getStringExtra("time");
            switch (requestCode) {
                case 100:
                    mPresenter.setStartTime(time);
                    this.mTvTurnOnRight.setText(time);
                    return;
                case 101:
                    mPresenter.setEndTime(time);
                    this.mTvTurnOffRight.setText(time);
                    return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, a save dialog offers SaveClickListener and BackClickListener;
        // otherwise the screen closes normally.
        if (mPresenter.isModified()) {
            AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title), new SaveClickListener(this), new BackClickListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //跳转按钮
    public void onViewClicked(View view) {
        String resultTime;
        // Click dispatcher for the title bar and the inline picker panel. The two row cases differ
        // only in which text they read, the label they show and the isTurnOn flag they set.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                mPresenter.save();
                // The save text is hidden after saving; opening either row shows it again.
                mRightText.setVisibility(View.GONE);
                break;
            case R.id.btn_turn_on:
                mRightText.setVisibility(View.VISIBLE);
                // isTurnOn records which row the panel edits; saveSelectedTime reads it to choose
                // between the start and end times.
                isTurnOn = true;
                tv_time_kind.setText("开启时间");
                ll_time_pick.setVisibility(View.VISIBLE);
                resultTime = mTvTurnOnRight.getText().toString().trim();
                // The row text must be "HH:mm": "07:30" splits into "07" and "30", giving hour 7
                // and minute 30. Text without a colon throws ArrayIndexOutOfBoundsException, and
                // non-digits throw NumberFormatException.
                hour = Integer.parseInt(resultTime.split(":")[0]);
                minute = Integer.parseInt(resultTime.split(":")[1]);
                mPresenter.setPickedHour(hour);
                mPresenter.setPickedMinute(minute);
                mPresenter.initPickers();
                break;
            case R.id.btn_turn_off:
                mRightText.setVisibility(View.VISIBLE);
                isTurnOn = false;
                tv_time_kind.setText("关闭时间");
                ll_time_pick.setVisibility(View.VISIBLE);
                resultTime = mTvTurnOffRight.getText().toString().trim();
                hour = Integer.parseInt(resultTime.split(":")[0]);
                minute = Integer.parseInt(resultTime.split(":")[1]);
                mPresenter.setPickedHour(hour);
                mPresenter.setPickedMinute(minute);
                mPresenter.initPickers();
                break;
            case R.id.lighyt_setting__sure:
                saveSelectedTime();
                // 保存后继续隐藏时间选择器
            case R.id.lighyt_setting__cancel:
                ll_time_pick.setVisibility(View.GONE);
                break;
        }
    }
    private boolean isTurnOn=false;
    private void saveSelectedTime() {
        // Zero-pads both parts, so hour 7 and minute 5 become "07:05", the "HH:mm" form that
        // onViewClicked parses back.
        String time = String.format("%02d:%02d", hour, minute);
        // The result goes both to the presenter and to the matching text view, the same pair that
        // onActivityResult updates for a picked time.
        if (isTurnOn) {
            mPresenter.setStartTime(time);
            this.mTvTurnOnRight.setText(time);
        }else {
            mPresenter.setEndTime(time);
            this.mTvTurnOffRight.setText(time);
        }
    }

}
