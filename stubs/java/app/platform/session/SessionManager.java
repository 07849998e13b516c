// Stand-in for the camera SDK's entry point: sets up the platform session and the device connection layer.
package app.platform.session;

import android.content.Context;
import android.provider.Settings;

import app.device.session.DeviceConnection;
import app.device.session.util.DevLog;

public final class SessionManager {
	private static final int CONNECT_TIMEOUT_SEC = 15;
	private static final int STREAM_TIMEOUT_SEC = 15;

	private SessionManager() {
	}

	public static void setDebug(boolean debug) {
		DevLog.enabled = debug;
	}

	public static void init(Context context, int platformType, int transportType, int projectType, int userType,
							boolean debug, int logLevel, Object options) {
		AppContextHolder.context = context.getApplicationContext();
		AppConfig.userType = userType;
		PlatformSessionManager.init(context, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
		DeviceConnection.init(context, CONNECT_TIMEOUT_SEC, transportType, STREAM_TIMEOUT_SEC, logLevel, debug, 0);
	}
}
