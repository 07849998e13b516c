// Stand-in for the camera SDK's server address (one entry of the appGetBSAddress server list).
package app.platform.session.model;

public class ServerAddress {
	public int type;
	public String host;
	public int port;
	public String address;
}
