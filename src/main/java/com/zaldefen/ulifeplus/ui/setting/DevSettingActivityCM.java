/*
 * Extends the device settings screen by wiring feature rows to sub-screens and six toggles to
 * camera commands, then requesting the camera's switch states and the platform's cloud service. A
 * toggle tap goes through onSwitch, which stores the new state and a cleared pending flag in the
 * presenter, shows loading and sends one command. The presenter reports states back through the
 * set overrides, each of which checks one switch via showSwitch. Row taps go through onClick,
 * which starts a screen carrying the device id, or hands unknown ids to the parent.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.ui.FaceRecognition.FaceRecordActivityCM;
import com.zaldefen.ulifeplus.ui.setting.addsensor.AddSensorActivity;
import com.zaldefen.ulifeplus.ui.setting.callmode.CallModeActivity;
import com.zaldefen.ulifeplus.ui.setting.cryalarm.CryAlarmActivity;
import com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivity;
import com.zaldefen.ulifeplus.ui.setting.move.SettingMoveMotionActivity;
import com.zaldefen.ulifeplus.ui.setting.night.SettingNightActivity;
import com.zaldefen.ulifeplus.ui.setting.scenetask.SceneTaskListActivity;
import com.zaldefen.ulifeplus.ui.setting.soundlight.SoundLightActivity;
import com.zaldefen.ulifeplus.ui.setting.thirdaccess.ThirdAccess0Activity;
import com.zaldefen.ulifeplus.ui.setting.time.TimeSettingActivity;

public class DevSettingActivityCM extends DevSettingActivity {

    /**
     * All of these rows go to onClick; item_night and item_call_mode build their own intents
     * there, and the rest only carry the device id.
     */
    private static final int[] FEATURE_ITEMS = {R.id.item_motion, R.id.item_night, R.id.item_light, R.id.item_sound_light,
            R.id.item_cry_alarm, R.id.item_time, R.id.item_call_mode, R.id.item_third_access, R.id.item_sensor, R.id.item_scene};
    /**
     * Every id must be a CompoundButton in the layout, because onSwitch and showSwitch cast it;
     * onSwitch's default branch serves sw_record, the one id here that it does not name.
     */
    private static final int[] SWITCHES = {R.id.sw_dev_switch, R.id.sw_pir, R.id.sw_mic, R.id.sw_led, R.id.sw_video_mode, R.id.sw_record};

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The parent's setup runs first, because a view keeps only one click listener and the ones
        // set below must replace any the parent attached.
        super.initEventAndData(savedInstanceState);
        for (int id : FEATURE_ITEMS) {
            findViewById(id).setOnClickListener(this::onClick);
        }
        // item_face is registered apart from the array but is still resolved in onClick, which
        // opens FaceRecordActivityCM.
        findViewById(R.id.item_face).setOnClickListener(this::onClick);
        for (int id : SWITCHES) {
            findViewById(id).setOnClickListener(this::onSwitch);
        }
        // resetCommand asks the camera for its switches (getDevParamInfo)
        mPresenter.mDevModule.resetCommand(mPresenter.mDevChn);
        mPresenter.mPlatModule.getCloudCurrentService(mPresenter.mDeviceId);
    }

    /** Sends the tapped switch's new state; the presenter shows the camera's reply on the switch. */
    private void onSwitch(View view) {
        DevSettingPresenter p = mPresenter;
        // A CompoundButton toggles itself before its click listener runs, so this is already the
        // new state the user chose.
        boolean on = ((CompoundButton) view).isChecked();
        String cmd;
        // Loading shows for every switch, including the device switch, which returns early.
        p.showLoaing();
        switch (view.getId()) {
            case R.id.sw_dev_switch:
                p.switchPending = false;
                p.devSwitchOn = on;
                // The device switch goes through the device connection rather than a named
                // command, which is why it returns and skips the final send.
                DeviceManager.getInstance().findDevice(p.mDeviceId).getConnection().setDevSwitch(p.mDevChn, on ? 1 : 0);
                return;
            // Each case clears its pending flag, stores the state and names the command; turning
            // the mic on, for example, sets micOn to true and sends setDevMicSwitch with the value
            // 1.
            case R.id.sw_pir: p.pirPending = false; p.pirDetectOn = on; cmd = "setPirDetect"; break;
            case R.id.sw_mic: p.micPending = false; p.micOn = on; cmd = "setDevMicSwitch"; break;
            case R.id.sw_led: p.ledPending = false; p.ledOn = on; cmd = "setDevLedSwitch"; break;
            case R.id.sw_video_mode: p.videoModePending = false; p.videoModeOn = on; cmd = "setVideoMode"; break;
            default: p.recordPending = false; p.recordOn = on; cmd = "setDevRecord"; break;
        }
        // The value is 1 for on and 0 for off, matching the encoding used for the device switch.
        p.mDevModule.stopStringCommandWithValue(p.mDevChn, cmd, on ? 1 : 0);
    }

    /**
     * setChecked does not perform a click, so showing a reported state never loops back into
     * onSwitch.
     */
    private void showSwitch(int id, boolean on) {
        ((CompoundButton) findViewById(id)).setChecked(on);
    }

    @Override
    public void setDevSwitch(boolean on) {
        showSwitch(R.id.sw_dev_switch, on);
    }

    @Override
    public void setPirEnabled(boolean on) {
        showSwitch(R.id.sw_pir, on);
    }

    /** The presenter shows the mic's state here (setDevMicSwitch reply, nightMode of getDevParamInfo). */
    @Override
    public void setNightMode(boolean on) {
        showSwitch(R.id.sw_mic, on);
    }

    /** The LED's state (setDevLedSwitch reply, wifiSwitch of getDevParamInfo). */
    @Override
    public void setWifiSwitch(boolean on) {
        showSwitch(R.id.sw_led, on);
    }

    /** The video mode (setVideoMode reply, ledMode 3 of getDevParamInfo). */
    @Override
    public void setLedSwitch(boolean on) {
        showSwitch(R.id.sw_video_mode, on);
    }

    /** Recording (setDevRecord reply, videoMode of getDevParamInfo). */
    @Override
    public void setVideoMode(boolean on) {
        showSwitch(R.id.sw_record, on);
    }

    /** The cloud service's days left, or that it expired or is disabled. */
    @Override
    public void showToast2(String content) {
        showToast(content);
    }

    /**
     * Picks the sub-screen for the tapped row; most cases share one launch at the end, while night
     * and call mode build their own intents and return.
     */
    @Override
    public void onClick(View view) {
        // This stays null only on the paths that return early, so the final startActivity always
        // gets a class.
        Class<?> screen = null;
        switch (view.getId()) {
            case R.id.item_motion: screen = SettingMoveMotionActivity.class; break;
            case R.id.item_light: screen = SettingLightActivity.class; break;
            case R.id.item_sound_light: screen = SoundLightActivity.class; break;
            case R.id.item_cry_alarm: screen = CryAlarmActivity.class; break;
            case R.id.item_time: screen = TimeSettingActivity.class; break;
            case R.id.item_third_access: screen = ThirdAccess0Activity.class; break;
            case R.id.item_sensor: screen = AddSensorActivity.class; break;
            case R.id.item_scene: screen = SceneTaskListActivity.class; break;
            case R.id.item_face: screen = FaceRecordActivityCM.class; break;
            case R.id.item_night:
                // Request code 102 lets onActivityResult identify the night screen's result; no
                // other row here is opened for a result.
                startActivityForResult(new Intent(this, SettingNightActivity.class).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId), 102);
                return;
            case R.id.item_call_mode:
                // The full-duplex flag is read from the device at tap time, so the call mode
                // screen sees its current value.
                startActivity(new Intent(this, CallModeActivity.class).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId)
                        .putExtra("EXTRA_FUll_DUPLEX", DeviceManager.getInstance().findDevice(mPresenter.mDeviceId).isOpenFullDuplex()));
                return;
            default:
                // Any id not listed here keeps the parent's handling.
                super.onClick(view);
                return;
        }
        // The device id travels under the same EXTRA_DEVICE_ID key used by the night and call mode
        // branches.
        startActivity(new Intent(this, screen).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId));
    }
}
