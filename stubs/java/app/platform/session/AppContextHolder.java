// Stand-in for the camera SDK's holder of the application context (set by SessionManager.init).
package app.platform.session;

import android.content.Context;

public final class AppContextHolder {
	static Context context;

	private AppContextHolder() {
	}

	public static Context getContext() {
		return context;
	}
}
