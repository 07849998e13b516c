/*
 * Every method is little-endian, low byte first. The readers need offset plus the value's width
 * within the array, or they throw ArrayIndexOutOfBoundsException.
 */
package com.zaldefen.media.player.util;

/**
 * Little-endian conversions for frame headers and the AP configuration datagram.
 */
public class ByteUtils {

    /**
     * Each byte is masked to 0 to 255 before shifting. For example, {0x01, 0x02, 0, 0} gives
     * 0x0201, which is 513.
     */
    public static int readInt(byte[] data, int offset) {
        return (data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8 | (data[offset + 2] & 0xff) << 16 | (data[offset + 3] & 0xff) << 24;
    }

    public static int bytesToInt(byte[] data, int offset) {
        return readInt(data, offset);
    }

    public static short bytesToShort(byte[] data, int offset) {
        // The result is signed: {0xff, 0xff} gives -1.
        return (short) ((data[offset] & 0xff) | (data[offset + 1] & 0xff) << 8);
    }

    public static byte[] intToBytes(int value) {
        // 513 gives {1, 2, 0, 0}, which is the inverse of readInt.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] shortToBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }
}
