// Stand-in for the camera SDK's device switches, as a getDevParamInfo reply carries them.
package app.sdk.core.device.entity;

public class DevCommandResult {
    public int camSwitch;
    public int pirEnabled;
    public int nightMode;
    public int videoMode;
    public int wifiSwitch;
    public int ledMode;
}
