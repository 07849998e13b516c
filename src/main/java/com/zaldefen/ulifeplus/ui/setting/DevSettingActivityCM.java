package com.zaldefen.ulifeplus.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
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

    private static final int[] FEATURE_ITEMS = {R.id.item_motion, R.id.item_night, R.id.item_light, R.id.item_sound_light,
            R.id.item_cry_alarm, R.id.item_time, R.id.item_call_mode, R.id.item_third_access, R.id.item_sensor, R.id.item_scene};

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        for (int id : FEATURE_ITEMS) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    @Override
    public void onClick(View view) {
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
            case R.id.item_night:
                startActivityForResult(new Intent(this, SettingNightActivity.class).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId), 102);
                return;
            case R.id.item_call_mode:
                startActivity(new Intent(this, CallModeActivity.class).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId)
                        .putExtra("EXTRA_FUll_DUPLEX", DeviceManager.getInstance().findDevice(mPresenter.mDeviceId).isOpenFullDuplex()));
                return;
            default:
                super.onClick(view);
                return;
        }
        startActivity(new Intent(this, screen).putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId));
    }
}
