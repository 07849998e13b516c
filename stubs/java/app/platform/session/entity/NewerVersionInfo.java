// Stand-in for the camera SDK's firmware version answer (queryNewerVersion reply).
package app.platform.session.entity;

public class NewerVersionInfo {
	public String deviceId;
	public boolean hasNewVersion;
	public String version;
	public String updateVersion;
	public String updateAddress;
	public String url;
	public String updateDescription;
	public String updateNotes;
}
