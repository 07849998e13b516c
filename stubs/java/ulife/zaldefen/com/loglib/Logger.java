// Stand-in for the vendor log library's Logger: writes to android.util.Log (debug levels only with debugMode on).
package ulife.zaldefen.com.loglib;

import android.util.Log;

/**
 * Debug-level calls log only while debugMode is set; info-level calls always log.
 */
public final class Logger {
	public static boolean debugMode;
	public static boolean debug;
	public static boolean isDebug;

	private Logger() {
	}

	public static void log(Object... args) {
		if (debugMode && args.length > 0) {
			StringBuilder msg = new StringBuilder();
			for (int i = 1; i < args.length; i++) {
				msg.append(args[i]);
			}
			Log.d(String.valueOf(args[0]), msg.toString());
		}
	}

	public static void debug(String tag, String msg) {
		log(tag, msg);
	}

	public static void d(String tag, String msg) {
		log(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
