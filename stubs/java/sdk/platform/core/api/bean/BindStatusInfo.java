// Stand-in for the camera SDK's bind status answer (checkDevcieBindStatus reply).
package sdk.platform.core.api.bean;

public class BindStatusInfo {
	public String deviceId;
	public int bindStatus;
}
