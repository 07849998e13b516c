// Stand-in for the camera SDK's server type constants.
package app.platform.session.constant;

public final class ServerType {
	public static final int DEFAULT = 101;

	private ServerType() {
	}
}
