/*
 * Turns the callback hooks of VideoPlayView into numbered events for a single
 * SingleVideoEventCallback. Each forwarded hook calls onEvent with one of the Event constants and
 * its arguments as varargs, and the event is silently dropped while no callback is set. The talk
 * and video start/stop hooks are empty and produce no event. setVisibility also resizes the layout
 * params so the view collapses to one pixel instead of leaving the layout.
 */
package com.zaldefen.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.entity.DevCap;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

public class SingleVideoPlayView extends VideoPlayView {
    /**
     * Receivers must read values by position according to eid, since each event packs different
     * arguments.
     */
    public interface SingleVideoEventCallback {
        void onEvent(int eid, Object... values);
    }

    public static final int EventSsoundToggle = 10;
    public static final int EventDeviceResult = 11;
    public static final int EventRecordStatus = 12;
    public static final int EventViewReleased = 13;
    public static final int EventCapabilityLoaded = 14;
    public static final int EventStatusChanged = 15;

    /**
     * Data and progress events pass the view first, unlike events 10 to 15, which carry a single
     * value or nothing. For EventProgress the order is view, record info, progress, duration.
     */
    public static final int EventAVData = 16;
    public static final int EventProgress = 17;

    private SingleVideoEventCallback eventCallback;

    public SingleVideoPlayView(Context context) {
        super(context);
    }

    public SingleVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAudioSwitched(VideoPlayView view, boolean enable) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventSsoundToggle, enable);
        }
    }

    @Override
    public void onCapabilityLoaded(VideoPlayView view, DevCap cap) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventCapabilityLoaded, cap);
        }
    }

    @Override
    public void onDeviceResult(VideoPlayView view, DevResult devResult) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventDeviceResult,  devResult);
        }
    }

    @Override
    public void onPlayerData(VideoPlayView view, FrameType type, byte[] data, String ts) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventAVData, view, type, data, ts);
        }
    }

    @Override
    public void onPlaybackProgress(VideoPlayView view, RecordInfo ri, long progress, long duration) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventProgress, view, ri, progress, duration);
        }
    }

    @Override
    public void onRecordStatus(VideoPlayView view, int status) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventRecordStatus, status);
        }
    }

    @Override
    public void onStatusChanged(VideoPlayView view, int status) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventStatusChanged, status);
        }
    }

    @Override
    public void onTalkStarted(VideoPlayView view) {
    }

    @Override
    public void onVideoStarted(VideoPlayView view) {
    }

    @Override
    public void onVideoStopped(VideoPlayView view) {
    }

    @Override
    public void onViewReleased(VideoPlayView view) {
        if (null != eventCallback) {
            eventCallback.onEvent(EventViewReleased);
        }
    }

    /**
     * Replaces any earlier callback; passing null stops all event delivery.
     */
    public void setSingleVideoEventBack(SingleVideoEventCallback callback) {
        eventCallback = callback;
    }

    @Override
    public void setVisibility(int visibility) {
        // When not visible the view shrinks to 1x1 instead of leaving the layout.
        int wh = visibility == VISIBLE ? ViewGroup.LayoutParams.FILL_PARENT : 1;

        // Changes the existing LayoutParams object in place, so the view must already have layout
        // params when this is called. Example: INVISIBLE or GONE gives width and height 1, while
        // VISIBLE gives FILL_PARENT for both.
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = wh;
        lp.height = wh;
        super.setVisibility(visibility);
    }


}
