/*
 * Holds the edit state of the light on/off schedule and moves it between the device module and the
 * view. requestTimeInfo asks the device for the stored schedule; the answer comes back through
 * onDevEvent, which fills the day list, keeps the device copy in timeInfo and calls showTimeInfo.
 * The pickers, switch and day cells then write into the start/end fields and the day list, and
 * save sends them to the device; a successful save copies them into timeInfo. isModified compares
 * the edited state with timeInfo, which stays null until the first load reply arrives.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.util.Log;

import app.device.session.bean.light.TimeFormat;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.GetLightTimeInfoResult;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import ulife.zaldefen.com.loglib.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingLightPresenter extends BasePresenter<SettingLightView> implements SettingLightPresenterContract {
    /**
     * The edited schedule that save sends; setStartTime and setEndTime fill these from text.
     */
    private int startHour = 0;
    private int startMinute = 0;
    private int endHour = 0;
    private int endMinute = 0;
    /**
     * Baseline for isModified: the device copy after a load, or the edited values after a
     * successful save or a failed load; null before any reply.
     */
    private TimeFormat timeInfo;
    /**
     * Number of weekdays; every day list and array built here has this length.
     */
    private final int dayCount = 7;

    /**
     * Set by a touch on the screen; until it is true, the switch listener ignores checked changes.
     */
    private boolean userOperated = false;

    /**
     * Used only as the initial wheel selection passed to showPickers.
     */
    private int pickedHour = 0;
    private int pickedMinute = 0;

    /**
     * Empty until a load reply or setAllDays fills it with seven entries; toggleDay keeps its
     * size.
     */
    private List<Boolean> dayStates = new ArrayList<>();

    private Locale locale = Locale.getDefault();


    /**
     * 将boolean数组转为boolean list
     */
    private List<Boolean> toBooleanList(boolean[] daysArray){
        // Null or wrong-length input becomes seven false days, so the result always has seven
        // entries; a five-element array from the device, for example, is dropped entirely.
        if (null == daysArray || dayCount != daysArray.length) {
            daysArray = new boolean[]{false, false, false, false, false, false, false};
        }

        List<Boolean> result = new ArrayList<>();
        for (boolean aBoolean : daysArray) {
            result.add(new Boolean(aBoolean));
        }

        return result;
    }


    /**
     * 将boolean list转为boolean 数组
     */
    private boolean[] toBooleanArray(List<Boolean> daysList) {
        // Mirror of toBooleanList: anything but a seven-entry list, including the empty list
        // before a load, yields seven false days.
        if(daysList != null && daysList.size() == 7) {
            boolean[] daysArray = new boolean[7];
            for (int i = 0; i < daysArray.length; i++) {
                daysArray[i] = daysList.get(i);
            }
            return daysArray;
        }else {
            return  new boolean[]{false, false, false, false, false, false, false};
        }
    }

    /**
     * 检查周是否都没选
     */
    private boolean noneSelected(boolean[] dayList) {
        // Returns true for an empty array as well.
        for (boolean dayState : dayList) {
            if (dayState) {
                return false;
            }
        }
        return true;
    }


    /**
     * 将修改的时间信息同步到内存里面,用于判断是否修改.
     */
    private void syncTimeInfo() {
        // Run after a successful save and after a failed load, so timeInfo then mirrors
        // the edited values and isModified() reports false.
        if (null == timeInfo) {
            timeInfo = new TimeFormat();
        }
        timeInfo.startHour = startHour;
        timeInfo.startMinute = startMinute;
        timeInfo.endHour = endHour;
        timeInfo.endMinute = endMinute;
        timeInfo.days = toBooleanArray(dayStates);
    }

    @Override
    public void OnPlatformEvent(PlatResult platResult) {

    }

    /**
     * 格式化时间
     */
    public String formatTime(int hour, int minute) {
        // Zero-pads both parts, so (7, 5) gives 07:05; values are not range checked, so 125 stays
        // three digits.
        return String.format("%02d:%02d", hour, minute);
    }

    /**
     * 设置当前picker选中的小时
     */
    public void setPickedHour(int hour) {
        pickedHour = hour;
    }

    public void setEndTime(String endTime){
        try {
            // Expects H:M text, so "07:30" gives 7 and 30. Any failure is caught and logged, but
            // fields already assigned keep their new value: "8" sets endHour to 8, then the
            // missing minute part throws and endMinute stays as it was.
            String[] timeSp = endTime.split(":");
            endHour = Integer.parseInt(timeSp[0]);
            endMinute = Integer.parseInt(timeSp[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置全选
     */
    public void setAllDays(boolean enable) {
        // Refills the list in place rather than replacing it, so anything holding this list
        // reference sees the new seven entries.
        dayStates.clear();
        for (int i = 0; i < dayCount; i++) {
            dayStates.add(new Boolean(enable));
        }
        // Passes true with position 0, whereas toggleDay passes false with the clicked index.
        mView.refreshDay(true, 0);

    }

    public void setPickedMinute(int minute) {
        pickedMinute = minute;
    }


    public void setStartTime(String startTime) {
        try {
            // Same parsing as setEndTime; a null string throws inside the try and leaves both
            // fields unchanged.
            String[] timeSp = startTime.split(":");
            startHour = Integer.parseInt(timeSp[0]);
            startMinute = Integer.parseInt(timeSp[1]);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setUserOperated(boolean userOperated) {
        this.userOperated = userOperated;
    }

    /**
     * 请求灯开关时间信息
     */
    public void requestTimeInfo() {
        // The reply arrives later in onDevEvent, which dismisses the loading state on success and
        // failure alike.
        showLoaing();
        mDevModule.getLightTimeInfo(0);
    }

    /**
     * 翻转某一天的状态.
     */
    public void toggleDay(int clickPos) {
        // remove(int) deletes by index and returns the old value, and re-inserting its negation at
        // the same index keeps size and order: [F,T,...] with clickPos 1 becomes [F,F,...]. A
        // clickPos outside 0 to 6 throws IndexOutOfBoundsException.
        boolean preState = dayStates.remove(clickPos);
        dayStates.add(clickPos, new Boolean(!preState));
        mView.refreshDay(false, clickPos);
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isUserOperated() {
        return userOperated;
    }

    /**
     * 检查是否有修改
     */
    public boolean isModified() {
        // No baseline yet, or an empty day list, counts as unmodified, so leaving before the load
        // reply never reports changes.
        if (null == dayStates || null == timeInfo || dayStates.isEmpty() || null == timeInfo.days || timeInfo.days.length <= 0) {
            return false;
        }
        // Reads seven entries from each side; both have seven after a load, because onDevEvent and
        // syncTimeInfo store normalized arrays.
        for (int i = 0; i < dayCount; i++) {
            //比较List和数组
            if (dayStates.get(i) != timeInfo.days[i]) {
                return true;
            }
        }
        // True when any of the four time fields differs; for example, a start of 07:00 against a
        // baseline of 07:30 gives true even when the days are identical.
        return !((startHour == timeInfo.startHour && startMinute == timeInfo.startMinute)
                && (endHour == timeInfo.endHour && endMinute == timeInfo.endMinute));
    }

    public void initPickers(){
        Log.e("lm1212","loadData: ");
        List<String> hour = new ArrayList<>();
        List<String> minute = new ArrayList<>();
        // Each list index equals its value, so a wheel position maps directly to hour 0-23 or
        // minute 0-59.
        for (int i = 0; i < 24; i++) {
            hour.add(i+ " H");
        }
        for (int i = 0; i < 60; i++) {
            minute.add(i+ " Min");
        }
        Log.e("lm1212","loadData: 00000000000000000");
        mView.showPickers(hour, minute, pickedHour, pickedMinute);
    }

    public void save(){
        // Equal start and end times are not sent: 07:30 to 07:30 returns here without showing
        // loading or sending anything.
        if (startHour == endHour && startMinute == endMinute) {
            return;
        }
        showLoaing();
        // The days go out as a seven-element array, built from the list by toBooleanArray.
        mDevModule.sendCommandWithFlags(0, startHour, startMinute, endHour, endMinute, toBooleanArray(dayStates));
    }

    @Override
    public void onDevEvent(String s, DevResult devResult) {
        Logger.log("ConfigWifiPresenter", "onDevEvent >>> s=" + s + " >>> devResult.toString()=" + devResult.toString());
        // Loading is dismissed before any branching, for every command and response code.
        dismissLoading();
        DevResult.DevCmd cmd = devResult.getDevCmd();
        int code = devResult.getResponseCode();
        // Zero is the success code; every other code goes to the error branch below.
        if (0 == code) {
            Logger.log("ConfigWifiPresenter", "onDevEvent >>> cmd=" + cmd);
            if (cmd == DevResult.DevCmd.getLightTimeInfo) {
                //获取灯开关时间信息
                GetLightTimeInfoResult curResult = (GetLightTimeInfoResult) devResult;
                timeInfo = curResult.getTimeInfo();
                String startTime = formatTime(timeInfo.startHour, timeInfo.startMinute);
                String endTime = formatTime(timeInfo.endHour, timeInfo.endMinute);
                dayStates.clear();
                // Normalizing through the list turns a missing or wrong-length device array into
                // seven false days, and writing it back to timeInfo keeps the baseline the same
                // length for isModified.
                dayStates.addAll(toBooleanList(timeInfo.days));
                timeInfo.days = toBooleanArray(dayStates);
                // The first argument is true when any of the seven entries is set.
                mView.showTimeInfo(!noneSelected(timeInfo.days), startTime, endTime, dayStates);
            } else if (cmd == DevResult.DevCmd.setLightTimeInfo) {
                //设置灯开关时间信息
                syncTimeInfo();
                delayedFinishAct();
            } else if (cmd == DevResult.DevCmd.getLightTime) {
            } else if (cmd == DevResult.DevCmd.getLightState) {
            }
        } else {

            if (cmd == DevResult.DevCmd.getLightTimeInfo) {
                // On a failed load, the view gets empty times and seven unset days, and
                // syncTimeInfo then stores the current start and end fields with those days as the
                // baseline, so isModified starts out false.
                dayStates.clear();
                dayStates.addAll(toBooleanList(new boolean[]{}));
                mView.showTimeInfo(false, "", "", dayStates);
                syncTimeInfo();
            } else if (cmd == DevResult.DevCmd.setLightTimeInfo) {
                // A failed save keeps the last device copy as the baseline, so the edits still
                // count as modified, and the error message shows below.
            }

            // Runs for every non-zero code, after any command-specific handling above.
            ErrorMessages.handleError(code);
        }
    }
}
