// Stand-in for the camera SDK's decoder event types (decoded frame kinds and TF-card stream events).
package app.core.player.type;

public enum FrameType {
    AUDIO, YUV420, VIDEO_CUT_YUV, REC_LOADING, REC_LOAD_SUCCESS, TF_CACHE_BUF_FULL, TF_CACHE_BUF_IDLE,
    TF_CAPTURE_FINISH, TF_PLAYBACK_FINISH, TF_RECORD_FINISH
}
