// Stand-in for the camera SDK's record/playback event types.
package app.core.player.type;

public enum RecordInfo {
    AVRetPlayRecRecordFinish, AVRetPlayRecFinish, AVRetPlayRecSeekCapture, AVRetPlayRecTime, AVRetPlayRecTotalTime
}
