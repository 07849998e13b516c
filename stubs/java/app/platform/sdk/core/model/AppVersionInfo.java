// Stand-in for the camera SDK's app version answer (checkAppVersion reply).
package app.platform.sdk.core.model;

public class AppVersionInfo {
	public String versionName;
	public int versionCode;
	public String apkUrl;
	public String updateContent;
}
