/*
 * Routes decoded frames from the player to the activity's outputs: YUV420 frames go to the
 * renderer, audio frames go to the audio player, and other frame types are dropped.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import com.obravia.avplayer.jni.AvPlayerCodec;

import java.nio.ByteBuffer;

import app.core.player.type.FrameType;

class VideoDecCallBack implements AvPlayerCodec.OnDecCallBack {

    final VideoRecordPlayActivity activity;

    VideoDecCallBack(VideoRecordPlayActivity activity) {
        this.activity = activity;
    }

    public void decCallBack(FrameType frameType, byte[] data, int length, int width, int height, int codec, int frameRate, int frameNo, int timeStamp, String extra) {
        try {
            if (FrameType.YUV420 == frameType) {
                // wrap shares the decoder's array rather than copying it, and is limited to the
                // first length bytes.
                ByteBuffer buffer = ByteBuffer.wrap(data, 0, length);
                if (this.activity.renderer != null) {
                    this.activity.renderer.updateFrame(buffer, width, height);
                }
            } else if (FrameType.AUDIO == frameType && this.activity.audioPlayer != null) {
                this.activity.audioPlayer.write(data, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
