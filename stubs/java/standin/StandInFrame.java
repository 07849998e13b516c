// Stand-in camera stream frame: 32-byte little-endian header (seq, type, codec, fps, width, height, time, payload length) + payload; a recording file is frames back to back.
package standin;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public final class StandInFrame {
    public static final int HEADER = 32;
    /** Video: payload is the picture colour as 4-byte RGB. Audio: payload is 16 kHz mono 16-bit PCM. */
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_AUDIO = 50;
    /** End of a TF-card clip or playback; no payload. */
    public static final int TYPE_END = 11;
    /** A video frame that starts TF-card playback after a seek: the player drops TF frames after a seek until it sees one. */
    public static final int TYPE_RESUME = 13;
    public static final int CODEC_VIDEO = 1;
    public static final int CODEC_AUDIO = 54;

    private StandInFrame() {
    }

    public static byte[] make(int seq, int type, int codec, int fps, int width, int height, int time, byte[] payload) {
        ByteBuffer b = ByteBuffer.allocate(HEADER + payload.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(seq).putInt(type).putInt(codec).putInt(fps).putInt(width).putInt(height).putInt(time).putInt(payload.length);
        b.put(payload);
        return b.array();
    }

    public static byte[] video(int seq, int fps, int width, int height, int time, int rgb) {
        return make(seq, TYPE_VIDEO, CODEC_VIDEO, fps, width, height, time, ByteBuffer.allocate(4).putInt(rgb).array());
    }

    public static byte[] audio(int seq, int time, byte[] pcm) {
        return make(seq, TYPE_AUDIO, CODEC_AUDIO, 0, 0, 0, time, pcm);
    }

    public static byte[] end(int seq, int time) {
        return make(seq, TYPE_END, 0, 0, 0, 0, time, new byte[0]);
    }

    /** Header field i (0 seq, 1 type, 2 codec, 3 fps, 4 width, 5 height, 6 time, 7 payload length). */
    public static int field(byte[] frame, int i) {
        return ByteBuffer.wrap(frame).order(ByteOrder.LITTLE_ENDIAN).getInt(i * 4);
    }

    public static byte[] payload(byte[] frame) {
        int n = Math.max(0, Math.min(field(frame, 7), frame.length - HEADER));
        byte[] p = new byte[n];
        System.arraycopy(frame, HEADER, p, 0, n);
        return p;
    }

    /** Frames of a recording file; null if the bytes are not frames. */
    public static List<byte[]> split(byte[] file) {
        List<byte[]> frames = new ArrayList<>();
        int off = 0;
        while (off + HEADER <= file.length) {
            int len = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).getInt(off + 28);
            int type = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN).getInt(off + 4);
            if (len < 0 || off + HEADER + len > file.length || type <= 0 || type > 255) {
                return null;
            }
            byte[] f = new byte[HEADER + len];
            System.arraycopy(file, off, f, 0, f.length);
            frames.add(f);
            off += f.length;
        }
        return off == file.length && !frames.isEmpty() ? frames : null;
    }
}
