// Stand-in for the camera SDK's motion detection constants.
package app.device.session.protocol.constant;

public final class MotionDetectConstants {
    /** Detection by picture areas. */
    public static final int DETECT_TYPE = 1;

    private MotionDetectConstants() {
    }
}
