// Stand-in for the camera SDK's task that hands one platform result to the manager's listeners (on the main looper).
package app.platform.session;

import com.obravia.platform.api.result.PlatResult;

class EventDispatchTask extends PlatformSessionManager.ResultTask {
	private final PlatformSessionManager manager;

	EventDispatchTask(PlatformSessionManager manager, PlatResult result, String uid) {
		manager.super(result, uid);
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.dispatchEvent(result);
	}
}
