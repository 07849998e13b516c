// Stand-in for the camera SDK's push receiver: hands the AlarmInfo of a com.zaldefen.pushmsg.action broadcast to handleDeviceAlarm.
package app.sdk.session.device.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.sdk.session.device.alarm.AlarmInfo;

public abstract class BasePushReceiver extends BroadcastReceiver {

    public abstract void handleDeviceAlarm(Context context, AlarmInfo alarmInfo);

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.zaldefen.pushmsg.action".equals(intent.getAction())) {
            AlarmInfo info = (AlarmInfo) intent.getSerializableExtra("EXTRA_PUSH_MSG");
            if (info != null) {
                handleDeviceAlarm(context, info);
            }
        }
    }
}
