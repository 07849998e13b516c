// Stand-in for the camera SDK's platform call: one request sent through the session to a server of the list.
package app.platform.session;

import com.obravia.platform.api.jni.PlatformSession;
import com.obravia.platform.api.request.Request;
import com.obravia.platform.api.result.PlatResult;

public class PlatformCall implements Runnable {
	private final int server;
	private final Request request;
	private final int flag;

	public PlatformCall(Request request, int timeoutMs) {
		this(3, request, timeoutMs, 10, 0);
	}

	/** server: the server type of the list (0, 3, 4); flag 1 asks for the request's variant reply. */
	public PlatformCall(int server, Request request, int timeoutMs, int retries, int flag) {
		this.server = server;
		this.request = request;
		this.flag = flag;
	}

	@Override
	public void run() {
		PlatformSession.getSession().send(server, request, flag);
	}

	public PlatResult executeSync() {
		return ResultParser.parse(AppContextHolder.getContext(), server, 0, null, 0,
				PlatformSession.getSession().transmit(server, request, flag));
	}
}
