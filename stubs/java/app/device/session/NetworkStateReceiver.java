// Stand-in for the camera SDK's network watcher: when the phone is back online, every pooled connection reconnects.
package app.device.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.device.session.util.NetworkUtil;

class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtil.isAvailable() && DeviceConnection.connectionPool != null) {
            for (DeviceConnection connection : DeviceConnection.connectionPool) {
                if (!connection.isConnected()) {
                    connection.reconnect(0);
                }
            }
        }
    }
}
