// Stand-in for the camera SDK's pin/port status entry (getPinPortStatus reply).
package app.platform.session.entity;

public class PinPortStatus {
	public String deviceUid;
	public int pin;
	public int value;
}
