// Stand-in for the camera SDK's stream frame holder.
package app.device.session.bean;

public class StreamData {
    public int channel;
    public byte[] data;
    public int length;
}
