/*
 * Lays out one mark per step of the time scale, each slotPx wide, and pads each side by half the
 * view's width so that the first and last times of the range can both reach the centre line.
 * indicateTime is the time under that line: scrollToTime sets it and scrolls there, while drags
 * and flings recompute it in onScrolled. notifyIndicate reports it when scrolling settles and
 * after each scrollToTime. draw paints recording bars, alarm bars and a blue current-time line
 * over the marks, all placed relative to indicateTime. While started, a self-posting task calls
 * the refresh listener every refreshSeconds.
 */
package com.zaldefen.ulifeplus.views.timescale.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldefen.ulifeplus.views.timescale.model.TimeScale;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Horizontal timeline over a time range (seconds): scale marks scroll under a fixed centre line,
 * recordings and alarms are drawn as coloured bars, and the time under the line is reported when
 * scrolling settles.
 */
public class TimeScaleRecyclerView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final Paint paint = new Paint();
    /**
     * One scale step spans 60 dp; at density 3 that is 180 px.
     */
    private final int slotPx;
    private final List<TimeScaleEvent> normalEvents = new ArrayList<>();
    private final List<TimeScaleEvent> alarmEvents = new ArrayList<>();
    private TimeScale timeScale = TimeScale.TwoHour;
    private long rangeStart;
    private long rangeEnd;
    private long indicateTime;
    /**
     * -1 keeps the blue line hidden, since draw needs a positive time.
     */
    private long currentTime = -1;
    /**
     * Set on a drag and kept through any fling until the scroll is idle, so moveToTime leaves the
     * timeline alone while the user is moving it.
     */
    private boolean userScrolling;
    private boolean autoMoveToNextTime = true;
    private int refreshSeconds = 20;
    private boolean refreshing;
    private OnTimeIndicateListener indicateListener;
    private OnTimedRefreshListener refreshListener;

    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            if (refreshing) {
                if (refreshListener != null) {
                    refreshListener.onTimedRefresh();
                }
                // The listener runs before the next post, and the delay is read each time, so
                // setRefreshTime takes effect from the next cycle.
                postDelayed(this, refreshSeconds * 1000L);
            }
        }
    };

    public TimeScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slotPx = (int) (60 * getResources().getDisplayMetrics().density);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        // With clipToPadding off, marks stay visible inside the half-width padding too.
        setClipToPadding(false);
        setWillNotDraw(false);
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        // The default range is today, from local midnight, 86 400 seconds long.
        rangeStart = day.getTimeInMillis() / 1000;
        rangeEnd = rangeStart + 86400;
        indicateTime = rangeStart;
        setAdapter(new ScaleAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    userScrolling = true;
                } else if (newState == SCROLL_STATE_IDLE) {
                    // Captured before clearing, so the report still says whether this scroll began
                    // with a drag.
                    boolean fromUser = userScrolling;
                    userScrolling = false;
                    notifyIndicate(fromUser);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                View child = layoutManager.getChildAt(0);
                if (dx != 0 && child != null) {
                    // Scrolled pixels from the first laid-out child: with slotPx 180, padding 540
                    // and child 0 at left 340, px is 0 + 540 - 340 = 200, and on TwoHour the time
                    // is rangeStart + 200 * 7200 / 180 = rangeStart + 8000.
                    float px = getChildAdapterPosition(child) * slotPx + getPaddingLeft() - child.getLeft();
                    indicateTime = rangeStart + (long) (px * timeScale.seconds / slotPx);
                }
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half-width padding on both sides means position 0 with offset 0 puts rangeStart on the
        // centre line.
        setPadding(w / 2, getPaddingTop(), w / 2, getPaddingBottom());
        scrollToTime(indicateTime);
    }

    public void setTimeScale(TimeScale scale) {
        timeScale = scale;
        getAdapter().notifyDataSetChanged();
        scrollToTime(indicateTime);
    }

    public void setTimeRange(long startTime, long endTime) {
        rangeStart = startTime;
        rangeEnd = endTime;
        getAdapter().notifyDataSetChanged();
        scrollToTime(indicateTime);
    }

    public long getEndTime() {
        return rangeEnd;
    }

    public void setCurrentTime(long time) {
        currentTime = time;
        invalidate();
    }

    /**
     * Puts the given time under the centre line and reports it as not chosen by the user.
     */
    public void scrollToTime(long time) {
        // indicateTime is set here because onScrolled recomputes it only when dx is non-zero.
        indicateTime = Math.max(rangeStart, Math.min(rangeEnd, time));
        long offset = indicateTime - rangeStart;
        int position = (int) (offset / timeScale.seconds);
        // On TwoHour with an offset of 9000, position is 1 and the remainder is 1800, so pxOffset
        // is -slotPx / 4 and that mark starts a quarter slot left of the centre.
        int pxOffset = (int) -(offset % timeScale.seconds * slotPx / timeScale.seconds);
        // rangeEnd itself, for an 86 400 s range on TwoHour, gives position 12, past the last of
        // 12 marks, so the code steps back to mark 11 shifted a whole slot left, which puts that
        // mark's right edge on the centre.
        if (position > 0 && position >= getAdapter().getItemCount()) {
            position--;
            pxOffset = -slotPx;
        }
        layoutManager.scrollToPositionWithOffset(position, pxOffset);
        invalidate();
        notifyIndicate(false);
    }

    /**
     * Follows playback: moves to the time (or, if enabled, to the next recording when the time has
     * none) unless the user is scrolling. Returns the time moved to, or 0 when nothing moved.
     */
    public long moveToTime(long time) {
        if (userScrolling) {
            return 0;
        }
        // With recordings [100, 200) and [300, 400), time 250 falls in neither and moves to 300;
        // time 450 finds no next recording and returns 0.
        if (autoMoveToNextTime && findEvent(TimeScaleEventType.Normal, time) == null) {
            TimeScaleEvent next = findNextEvent(TimeScaleEventType.Normal, time);
            if (next == null) {
                return 0;
            }
            time = next.getStartTime();
        }
        // Checked after the jump, so a next recording that starts beyond rangeEnd also returns 0.
        if (time < rangeStart || time > rangeEnd) {
            return 0;
        }
        scrollToTime(time);
        return time;
    }

    public void resetTimeLine() {
        // Stopped first so that a running fling cannot move the line away again.
        stopScroll();
        userScrolling = false;
        currentTime = -1;
        scrollToTime(rangeStart);
    }

    public void setAutoMoveToNextTime(boolean autoMove) {
        autoMoveToNextTime = autoMove;
    }

    public void setEvents(List<TimeScaleEvent> normal, List<TimeScaleEvent> alarm) {
        normalEvents.clear();
        alarmEvents.clear();
        addEvents(normal, alarm);
    }

    public void addEvents(List<TimeScaleEvent> normal, List<TimeScaleEvent> alarm) {
        if (normal != null) {
            normalEvents.addAll(normal);
            // Kept sorted by start, so findEvent returns the earliest-starting match and
            // findNextEvent the earliest start after the time.
            Collections.sort(normalEvents);
        }
        if (alarm != null) {
            alarmEvents.addAll(alarm);
            Collections.sort(alarmEvents);
        }
        invalidate();
    }

    public void clearEvents() {
        normalEvents.clear();
        alarmEvents.clear();
        invalidate();
    }

    /**
     * The event of this type that holds the time, or null. Normal names the recordings, whatever
     * their kind; null any alarm.
     */
    public TimeScaleEvent findEvent(TimeScaleEventType type, long time) {
        // The list is picked by type: Normal gives normalEvents, and every other value, null
        // included, gives alarmEvents, which are then filtered by kind unless the type is null.
        for (TimeScaleEvent e : type == TimeScaleEventType.Normal ? normalEvents : alarmEvents) {
            if ((type == null || type == TimeScaleEventType.Normal || e.getEventType() == type) && e.getStartTime() <= time && time < e.getEndTime()) {
                return e;
            }
        }
        return null;
    }

    /**
     * The first event of this type that starts after the time, or null.
     */
    public TimeScaleEvent findNextEvent(TimeScaleEventType type, long time) {
        for (TimeScaleEvent e : type == TimeScaleEventType.Normal ? normalEvents : alarmEvents) {
            // Strictly after: an event that starts exactly at the time is not returned.
            if ((type == TimeScaleEventType.Normal || e.getEventType() == type) && e.getStartTime() > time) {
                return e;
            }
        }
        return null;
    }

    public long getLastAlarmEventEndTime() {
        long end = 0;
        for (TimeScaleEvent e : alarmEvents) {
            // The largest end across all alarms, not the end of the last one by start; 0 when
            // there are none.
            end = Math.max(end, e.getEndTime());
        }
        return end;
    }

    public long getLastNormalEventStartTime() {
        // The list is sorted by start, so the last entry has the latest start.
        return normalEvents.isEmpty() ? 0 : normalEvents.get(normalEvents.size() - 1).getStartTime();
    }

    public void setOnTimeIndicateListener(OnTimeIndicateListener listener) {
        indicateListener = listener;
    }

    public void setRefreshTime(int seconds) {
        refreshSeconds = seconds;
    }

    public void setOnTimedRefreshListener(OnTimedRefreshListener listener) {
        refreshListener = listener;
    }

    public void startRefresh() {
        // Guards against a second pending post when called twice.
        if (!refreshing) {
            refreshing = true;
            postDelayed(refreshTask, refreshSeconds * 1000L);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        removeCallbacks(refreshTask);
    }

    private void notifyIndicate(boolean fromUser) {
        if (indicateListener != null) {
            long time = indicateTime;
            // isCurrentTime is true once the time is at or past now, in seconds; position is the
            // mark index, and the last two arguments are the recording and any alarm under the
            // line.
            indicateListener.onTimeIndicate(fromUser, time >= System.currentTimeMillis() / 1000,
                    (int) ((time - rangeStart) / timeScale.seconds), time, rangeStart, timeScale.seconds,
                    findEvent(TimeScaleEventType.Normal, time), findEvent(null, time));
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Bars and lines are drawn after super.draw so that they sit over the marks.
        super.draw(canvas);
        float centre = getWidth() / 2f;
        // 180 px per 7200 s is 0.025 px/s, so an event starting 3600 s after indicateTime begins
        // 90 px right of centre.
        float pxPerSecond = slotPx / (float) timeScale.seconds;
        int h = getHeight();
        for (TimeScaleEvent e : normalEvents) {
            // Recordings fill the bottom third of the height; alarms fill the middle third, above
            // them.
            drawBar(canvas, e, centre, pxPerSecond, h * 2 / 3f, h);
        }
        for (TimeScaleEvent e : alarmEvents) {
            drawBar(canvas, e, centre, pxPerSecond, h / 3f, h * 2 / 3f);
        }
        if (currentTime > 0) {
            paint.setColor(Color.BLUE);
            float x = centre + (currentTime - indicateTime) * pxPerSecond;
            canvas.drawRect(x - 1, 0, x + 1, h, paint);
        }
        paint.setColor(Color.RED);
        // The red centre line is drawn last, over everything else.
        canvas.drawRect(centre - 1, 0, centre + 1, h, paint);
    }

    private void drawBar(Canvas canvas, TimeScaleEvent e, float centre, float pxPerSecond, float top, float bottom) {
        paint.setColor(e.getEventType().getColor());
        canvas.drawRect(centre + (e.getStartTime() - indicateTime) * pxPerSecond, top,
                centre + (e.getEndTime() - indicateTime) * pxPerSecond, bottom, paint);
    }

    private class ScaleAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            // Rounded up so that a partial last step still gets a mark: 86 400 s makes 12 marks on
            // TwoHour and 2160 on FortySecond.
            return (int) ((rangeEnd - rangeStart + timeScale.seconds - 1) / timeScale.seconds);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView mark = new TextView(parent.getContext());
            mark.setTextSize(10);
            mark.setGravity(Gravity.TOP | Gravity.START);
            mark.setLayoutParams(new LayoutParams(slotPx, ViewGroup.LayoutParams.MATCH_PARENT));
            // Subclassed anonymously because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(mark) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Each label is the start time of its slot, shown at the mark's left edge.
            long time = rangeStart + (long) position * timeScale.seconds;
            // TwoHour labels show hours and minutes; FortySecond labels add seconds.
            String pattern = timeScale.seconds >= 60 ? "HH:mm" : "HH:mm:ss";
            ((TextView) holder.itemView).setText("|" + new SimpleDateFormat(pattern).format(new Date(time * 1000)));
        }
    }

    public interface OnTimeIndicateListener {
        void onTimeIndicate(boolean fromUser, boolean isCurrentTime, int position, long currentTime,
                            long startTime, long interval, TimeScaleEvent event, TimeScaleEvent alarmEvent);
    }

    public interface OnTimedRefreshListener {
        void onTimedRefresh();
    }
}
