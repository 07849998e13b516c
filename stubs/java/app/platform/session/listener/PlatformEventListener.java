// Stand-in for the camera SDK's platform event listener.
package app.platform.session.listener;

import com.obravia.platform.api.result.PlatResult;

public interface PlatformEventListener {
	void OnPlatformEvent(PlatResult result);
}
