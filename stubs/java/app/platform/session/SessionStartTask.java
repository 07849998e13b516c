// Stand-in for the camera SDK's session start: starts the heartbeat of the logged-in session.
package app.platform.session;

class SessionStartTask implements Runnable {
	private final PlatformSessionManager manager;

	SessionStartTask(PlatformSessionManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		manager.session.startHeartBeat(manager.getSessionId());
	}
}
