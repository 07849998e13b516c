// Stand-in for the camera SDK's motion detection settings.
package app.device.session.protocol.entity;

public class MotionDetectInfo {
    public int enable;
    public int sensitivity;
    public boolean[] areas;
}
