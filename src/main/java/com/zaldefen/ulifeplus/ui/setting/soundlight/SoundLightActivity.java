/*
 * Screen for the device's sound-and-light alarm, with a sound switch, a light mode (twinkle, light
 * or off) and a duration from 5 to 60 seconds in steps of 5. The presenter loads the device state
 * into applyState, which turns it into list positions. One bottom popup with a single wheel picker
 * edits either position. saveAlarm and onBackPressed turn the positions back into device values.
 * Light mode maps to list index as 0 to 2 and 1 to 1, and any other mode is shown at index 0 and
 * saved as 2.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.ItemView;

import java.util.ArrayList;
import java.util.List;

public class SoundLightActivity extends BaseActivity<SoundLightPresenter>
        implements SoundLightView, ItemView.OnCheckedChangeListener {
    ItemView mItemSound;

    ItemView mItemLight;

    ItemView mItemTime;

    TextView mTxTitle;

    TextView mTxRight;

    private PopupWindow popupWindow;

    private TextView middleTitle;
    private WheelPicker wheelPicker;
    private List<String> lightList;
    private List<String> timeList;
    /**
     * Popup targets. targetPop starts at 0, which matches neither, so the first showPop always
     * fills the picker.
     */
    private final int targetLight = 1;
    private final int targetTime = 2;
    private int targetPop;
    /**
     * Picker positions, not device values: lightSelect indexes lightList and timeSelect indexes
     * timeList.
     */
    private int lightSelect;
    private int timeSelect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_light;
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTxTitle.setText(R.string.sound_light_alarm);
        mTxRight.setText(R.string.save);
        mItemSound.setOnCheckedChangeListener(this);

        initPicker();

        mPresenter.loadAlarm();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveAlarm();
                break;
            case R.id.siv_light:
                showPop(targetLight);
                break;
            case R.id.siv_time:
                showPop(targetTime);
                break;
        }
    }

    @Override
    public void onCheckedChanged(ItemView v, boolean isChecked) {

    }

    @Override
    public void applyState(boolean available, boolean soundChecked, int lightMode, int time) {
        mItemSound.setChecked(soundChecked);
        // For example, mode 0 selects index 2, mode 1 selects index 1, and any other mode selects
        // index 0.
        lightSelect = lightMode == 0 ? 2 : lightMode == 1 ? 1 : 0;
        // Integer division snaps to the 5-second list: 20 gives position 3, and 22 also gives 3.
        // Anything below 5 gives -1 or less, which is clamped to the first entry.
        int timePos = time / 5 - 1;
        timeSelect = timePos >= 0 ? timePos : 0;
        mItemLight.setRightText(lightList.get(lightSelect));
        mItemTime.setRightText(timeList.get(timeSelect));
    }

    @Override
    public void onBackPressed() {
        // Uses the same conversion as saveAlarm and compares against the presenter's last
        // confirmed state, not what the screen first showed.
        int lightMode = lightSelect == 0 ? 2 : lightSelect == 1 ? 1 : 0;
        int time = (timeSelect + 1) * 5;
        if (mPresenter.isChanged(mItemSound.isChecked(), lightMode, time)) {
            AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title), new SaveClickListener(this), new CancelClickListener(this));
        } else {
            super.onBackPressed();
        }
    }

    private void initPicker() {
        lightList = new ArrayList<>();
        lightList.add(getString(R.string.twinkle));
        lightList.add(getString(R.string.light));
        lightList.add(getString(R.string.guan_bi));

        timeList = new ArrayList<>();
        // Twelve entries from 5 to 60; entry i stands for (i + 1) * 5 seconds.
        for (int i = 5; i <= 60; i += 5) {
            timeList.add(i + getString(R.string.cloud_save_video_second));
        }

        View popView = View.inflate(this, R.layout.layout_country_changed, null);
        // The popup's own confirm and cancel are hidden, because the wheel callback routed to
        // onPickerSelected applies each choice directly.
        popView.findViewById(R.id.login_selectCountry_cancel).setVisibility(View.INVISIBLE);
        popView.findViewById(R.id.login_selectCountry_sure).setVisibility(View.INVISIBLE);
        middleTitle = (TextView) popView.findViewById(R.id.tv_middle_title);

        wheelPicker = (WheelPicker) popView.findViewById(R.id.login_wheelpicker);
        wheelPicker.setSelectedItemTextColor(Color.BLACK);
        // Converts 50 dp to pixels: at density 3 this is 150.5, truncated to 150.
        wheelPicker.setIndicatorSize((int) (getResources().getDisplayMetrics().density * 50 + 0.5f));
        wheelPicker.setOnWheelChangeListener(new WheelChangeListener(this));

        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        BitmapDrawable bd = new BitmapDrawable(getResources(), (Bitmap) null);
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
    }

    private void showPop(final int flag) {
        // Acts as a toggle: a click while the popup is open only closes it.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        // Data and position are reloaded only when switching between light and time, so reopening
        // the same target keeps the wheel where it was.
        if (targetPop != flag) {
            middleTitle.setText(flag == targetLight ? R.string.light_alarm : R.string.sound_light_time_alarm_setting);
            wheelPicker.setData(flag == targetLight ? lightList : timeList);
            wheelPicker.setSelectedItemPosition(flag == targetLight ? lightSelect : timeSelect);
        }
        targetPop = flag;

        popupWindow.showAtLocation((View) findViewById(R.id.fl), Gravity.BOTTOM, 0, 0);
    }

    // applies the wheel selection to the list the popup is currently showing
    final void onPickerSelected(int position) {
        // Relies on targetPop still naming the list the wheel shows; showPop sets it before
        // opening.
        if (targetPop == targetLight) {
            lightSelect = position;
            mItemLight.setRightText(lightList.get(lightSelect));
        } else {
            timeSelect = position;
            mItemTime.setRightText(timeList.get(timeSelect));
        }
    }

    final void saveAlarm() {
        // For example, twinkle (index 0) with the fourth time entry sends mode 2 and 20 seconds.
        int lightMode = lightSelect == 0 ? 2 : lightSelect == 1 ? 1 : 0;
        int time = (timeSelect + 1) * 5;
        mPresenter.setAlarm(mItemSound.isChecked(), lightMode, time);
    }
}
