// Stand-in for the camera SDK's codec JNI entry (no native code): the decode/record callbacks that app.core.player.AvCodec calls.
package com.obravia.avplayer.jni;

import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

public final class AvPlayerCodec {

    public interface OnDecCallBack {
        void decCallBack(FrameType type, byte[] data, int length, int width, int height, int time, int fps, int lost, int offset, String aiInfo);
    }

    public interface OnRecCallBack {
        void recCallBack(RecordInfo type, long data, long total);
    }

    private AvPlayerCodec() {
    }

    /** Nothing to load: the stand-in codec is plain Java. */
    public static void init() {
    }

    /** The stand-in has no encoder, so there is no encoder callback to keep. */
    public static void setOnEncCallBack(Object callBack) {
    }
}
