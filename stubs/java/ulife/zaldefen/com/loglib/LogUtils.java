// Stand-in for the vendor log library's LogUtils: hands on to Logger.
package ulife.zaldefen.com.loglib;

public final class LogUtils {
	private LogUtils() {
	}

	public static void log(String tag, String msg) {
		Logger.log(tag, msg);
	}
}
