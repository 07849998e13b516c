// Stand-in for the camera SDK's DevLog: SDK-side debug log, written through Logger while enabled.
package app.device.session.util;

import ulife.zaldefen.com.loglib.Logger;

public final class DevLog {
	public static boolean enabled = true;

	private DevLog() {
	}

	public static void log(String tag, String msg) {
		if (enabled) {
			Logger.log(tag, msg);
		}
	}
}
