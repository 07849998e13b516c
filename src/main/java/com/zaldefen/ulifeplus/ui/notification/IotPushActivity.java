/*
 * Alarm screen for a sensor push message. getIntentExtras reads the PushMessage and fills in the
 * icon, cause, source and time. initEventAndData has the presenter check scenes for the sensor,
 * and onPushUpdated reveals the sound icons when one matches. The camera button opens playback of
 * the message's device, and the speaker button turns the speaker off until a new intent arrives.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.play.PlayActivity;
import com.zaldefen.ulifeplus.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IotPushActivity extends BaseActivity<IotPushPresenter> implements IotPushViewContract {

    ImageView ivSensor;
    TextView tvCause;
    TextView tvTime;
    TextView tvPosition;
    ImageView ivSound;
    ImageView ivSoundSpeaker;
    private String uid;
    /**
     * Set in getIntentExtras and read by initEventAndData and the click handlers, so it must be
     * set before either of them runs.
     */
    PushMessage pushMessage;

    @Override
    protected void getIntentExtras(Intent intent) {
        pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        uid = pushMessage.uid;
        // 设置报警设备图标
        if (pushMessage.url != null) {
            // url is parsed as an integer: 1 to 4 each pick an icon, and 4 shows the alarm icon
            // instead of SOS when alarmType is 59. Any other number leaves id at 0, and a
            // non-numeric url makes parseInt throw, so the catch leaves the icon as laid out.
            try {
                int id = 0;
                switch (Integer.parseInt(pushMessage.url)) {
                    case 1:
                        id = R.drawable.ic_alarm;
                        break;
                    case 2:
                        id = R.drawable.ic_door;
                        break;
                    case 3:
                        id = R.drawable.ic_pir;
                        break;
                    case 4:
                        if (pushMessage.alarmType != 59) {
                            id = R.drawable.ic_sos;
                        } else {
                            id = R.drawable.ic_alarm;
                        }
                        break;
                }
                ivSensor.setImageResource(id);
            } catch (Exception e) {
            }
        }
        // Several codes share a text: 54 and 57 both show door break, and 51, 55, 58 and 60 all
        // show low battery. Any code not listed leaves tvCause as laid out.
        switch (pushMessage.alarmType) {
            case 54:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_break));
                break;
            case 52:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_open));
                break;
            case 53:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_close));
                break;
            case 56:
                tvCause.setText(getResources().getString(R.string.iot_alarm_pir_alarm));
                break;
            case 57:
                tvCause.setText(getResources().getString(R.string.iot_alarm_door_break));
                break;
            case 59:
                tvCause.setText(getResources().getString(R.string.iot_alarm_sos_alarm));
                break;
            case 51:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 55:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 58:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
            case 60:
                tvCause.setText(getResources().getString(R.string.iot_alarm_low_battery));
                break;
        }
        // come_from is a format string whose placeholder receives detail.
        tvPosition.setText(String.format(getResources().getText(R.string.come_from).toString(), pushMessage.detail));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        // tsDisplay is taken as milliseconds since the epoch and shown in the default time zone.
        tvTime.setText(sdf.format(new Date(pushMessage.tsDisplay)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_iot_alarm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        String userName = UserInfo.getUserName();
        // subId, not uid, is the id the presenter matches against scene conditions; the device uid
        // goes along for the task-list query.
        mPresenter.initPush(pushMessage.subId, userName, pushMessage.uid);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Close falls through to finish below.
            case R.id.iv_close:
                break;
            case R.id.iv_camera:
                // With no uid, or a uid the device list lacks, a toast is shown and the screen
                // stays open; only a found device opens PlayActivity and then finishes.
                if (TextUtils.isEmpty(uid)) {
                    showToast(getString(R.string.this_device_is_not_detected) + pushMessage.name);
                    return;
                }
                DeviceManager.getInstance().getDevices();
                Device device = DeviceManager.getInstance().findDevice(uid);
                if (device == null) {
                    ToastUtil.showToast(IotPushActivity.this, getString(R.string.error_code_10093), 0);
                    return;
                }
                PlayActivity.start(this, device.deviceUid, 0);
                break;
            default:
                // Other views neither act nor close the screen.
                return;
        }
        finish();
    }

    @Override
    public void onPushUpdated() {
        ivSound.setVisibility(View.VISIBLE);
        ivSoundSpeaker.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        // The speaker turns off once: the icon changes to closed, status 0 goes to the device, and
        // the button stays disabled until onNewIntent re-enables it.
        if (view.getId() == R.id.iv_sound_speaker) {
            ivSoundSpeaker.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_speaker_close));
            mPresenter.setSpeakerEnabled(0);
            ivSoundSpeaker.setEnabled(false);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);
        ivSoundSpeaker.setEnabled(true);
        ivSoundSpeaker.setImageDrawable(getResources().getDrawable(R.drawable.ic_sound_speaker_open));
    }
}
