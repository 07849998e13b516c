/*
 * Plays back recorded video for one device and keeps a scrollable timeline in step with playback.
 * Back-play mode 0 uses the cloud video view, and mode 1 uses the single play view on its TF
 * record stream. Play mode 2 puts the single view on the live stream. Shared state sits in
 * presenter fields that this class reads and writes directly: play mode, back-play mode, indicate
 * time, lastOldestTime, device and flags. setRotation picks a back-play mode, resets the timeline
 * through initCloudEventAndData and asks the presenter to load. Results come back through
 * setTimeScaleAdapter, showFileList, setTimeScaleData and appendTimeScaleData, and day picks,
 * timeline moves and autoSeek turn into presenter seeks in seconds.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obravia.platform.device.result.ConnectResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.AvPlayer;
import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.media.player.VideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.recycler.DayTimeAdapter;
import com.zaldefen.ulifeplus.ui.cloud.pay.PackageOrderActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.util.SystemBarHelper;
import com.zaldefen.ulifeplus.views.CloudListView;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScale;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEvent;
import com.zaldefen.ulifeplus.views.timescale.model.TimeScaleEventType;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implementing Runnable gives run(), which puts immersive mode back when the navigation bar has
 * been hidden; the rest of the class is the CloudPlayView callbacks the presenter drives.
 */
public class CloudPlayActivity extends BaseActivity<CloudPlayPresenter> implements CloudPlayView, Runnable {

    protected final String logTag = "CloudPlayActivity";
    @BindView(R.id.close_btn)
    Toolbar mToolBar;
    @BindView(R.id.title_tv)
    TextView mTextTitle;
    @BindView(R.id.fl_playRooter)
    FrameLayout mFlPlayRooter;
    @BindView(R.id.rl_play)
    FrameLayout mRlPlay;
    @BindView(R.id.fl_video_view_rooter)
    FrameLayout mFlVideoViewRooter;
    @BindView(R.id.singleVideoPlayView)
    SingleVideoPlayView mSingleVideoPlayView;
    @BindView(R.id.vv_cloudView)
    GosCloudVideoView mVideoView;
    @BindView(R.id.fl_cloudPreviewRoot)
    FrameLayout mFlCloudPreviewRoot;
    @BindView(R.id.tv_cloudPreviewTime)
    TextView mTvCloudPreviewTime;
    @BindView(R.id.iv_cloudPreview)
    ImageView mCloudPreview;
    @BindView(R.id.iv_cloudPreviewPlayVideo)
    ImageView mImageView_cloudPreviewPlayVideo;
    @BindView(R.id.pb_cloudPreview)
    ProgressBar mPreviewProgressBar;
    @BindView(R.id.tv_camera_status)
    TextView mTvCameraStatus;
    @BindView(R.id.rl_dev_switch)
    RelativeLayout mRlDevSwitch;
    /**
     * 时间刻度
     */
    @BindView(R.id.timeScaleRecyclerView)
    TimeScaleRecyclerView mTimeScaleRecyclerView;
    @BindView(R.id.ll_timeControlView)
    LinearLayout mLlTimeControlView;
    @BindView(R.id.iv_cloud_ad)
    ImageView mImageViewCloudAd;
    @BindView(R.id.pb_viewProgressBar)
    ProgressBar mVvProgressBar;
    @BindView(R.id.ll_playBottomContent)
    FrameLayout mFlPlayBottomContent;
    /**
     * 按钮布局
     */
    @BindView(R.id.ll_btnRooter)
    LinearLayout mLlBtnRooter;
    @BindView(R.id.btn_cloud_play_video_cut)
    Button mBtnCloudPlayVideoCut;
    @BindView(R.id.btn_cloud_play_capture)
    Button mBtnCloudPlayCapture;
    @BindView(R.id.btn_cloud_play_audio)
    Button mBtnCloudPlayAudio;
    @BindView(R.id.fl_timeScaleRooter)
    LinearLayout mLlTimeScaleRooter;
    /**
     * Built once in initEventAndData around the day list; tapping tv_date shows it and selectDate
     * dismisses it after each pick.
     */
    AlertDialog dateDialog;
    /**
     * Lives inside dateDialog. Its adapter doubles as a flag: while it is null no day list has
     * loaded, so landscape hides the timeline, player taps do nothing and onStart may reload cloud
     * data. Its tag drives selectDate: null before the first day-0 pick, "Normal" afterwards, or
     * "Date_Changed" when set through showErrorMessage.
     */
    CloudListView dateListView;
    @BindView(R.id.tv_date)
    TextView tv_date;
    /**
     * True until the first selectDate call. On that call only, a pending auto time gets one chance
     * to seek directly instead of the normal day selection.
     */
    boolean firstSelect = true;
    /**
     * Lets autoSeek look ahead to the next recording, or jump to the current time when none is
     * given, on its first run only; autoSeek clears it every time it runs.
     */
    boolean autoSeekPending = true;
    /**
     * Player height as a fraction of screen width in portrait; a 1080 px wide screen gives
     * (int)(1080 * 2/3f) = 720 px.
     */
    float portraitRatio = 2 / 3f;
    // 自动定位时距离录像结束的最小间隔（秒）
    final long cloudSeekMargin = 10L;
    /**
     * Same margin as cloudSeekMargin, applied when autoSeek clamps a time in back-play mode 1.
     */
    final long tfSeekMargin = 10L;
    private SoundPool soundPool;
    private int camShotSoundId;
    private int recordSoundId;
    private int fwSoundId;
    private int gjSoundId;
    /**
     * Holds the navigation bar height only when the device has no hardware keys, otherwise 0; the
     * shown code only logs it.
     */
    private int dhHeight;
    /**
     * Last playback position in milliseconds, stored by onPlaybackStateChanged from a seconds
     * value; capture uses it to name the saved file.
     */
    private long indicateTime;
    /**
     * Replaced by every initCloudEventAndData call. restartPlayback and selectDate call its
     * onScrollStateChanged directly with DRAGGING or IDLE, so they must not run before the first
     * initCloudEventAndData, while it is still null.
     */
    private RecyclerView.OnScrollListener scrollListener;

    /**
     * With force, or when the presenter has the live stream open, the window goes full screen and
     * the player fills its parent without the toolbar or bottom content. The remaining steps
     * always run: they hide the ad and lay the timeline at 0.7 alpha over the player's bottom
     * edge.
     */
    private void setLandscapeMode(boolean force) {
        Logger.log(logTag, "setLandscapeMode >>> isBackPlayMode=" + force);
        if (force || mPresenter.openLiveStream) {
            AppUtils.setFullScreen(this, true);
            AppUtils.setImmersiveMode(this, false);
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mFlPlayRooter.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mImageViewCloudAd.setVisibility(View.GONE);
        // The timeline only shows in landscape once a day list adapter has been installed.
        mLlTimeScaleRooter.setVisibility(dateListView.getAdapter() != null ? View.VISIBLE : View.GONE);
        ((FrameLayout.LayoutParams) mFlCloudPreviewRoot.getLayoutParams()).bottomMargin = getResources()
                .getDimensionPixelSize(R.dimen.w_320px);
        mLlTimeControlView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.w_30px));
        // BELOW is removed before ALIGN_BOTTOM is added so only the landscape anchor is active;
        // setPortraitMode does the reverse swap.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlTimeScaleRooter
                .getLayoutParams();
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.fl_playRooter);
        mLlTimeScaleRooter.setBackgroundColor(getResources().getColor(R.color.mainBackgroundColor));
        mLlTimeScaleRooter.setAlpha(0.7f);
        // A clickable player lets a tap reach onClick's fl_playRooter case, which toggles the
        // overlaid timeline and preview; setPortraitMode turns this off again.
        mFlPlayRooter.setClickable(true);
    }

    /**
     * Mirror of setLandscapeMode. With force, or without an open live stream, it restores the
     * toolbar and bottom content and sets the player height to screen width times portraitRatio.
     * It then always puts the timeline back below the player, opaque and transparent-backed.
     */
    private void setPortraitMode(boolean force) {
        Logger.log(logTag, "setPortraitMode >>> isBackPlayMode=" + force);
        if (force || !mPresenter.openLiveStream) {
            AppUtils.setFullScreen(this, false);
            AppUtils.setImmersiveMode(this, true);
            mToolBar.setVisibility(View.VISIBLE);
            mFlPlayBottomContent.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mFlPlayRooter.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (AppUtils.getScreenSize(this).x
                    * portraitRatio);
        }
        // The ad's tag is "show" only after showEmptyView ran for an owner, and
        // setTimeScaleAdapter nulls it, so the ad only comes back when the no-records state asked
        // for it.
        mImageViewCloudAd.setVisibility(mImageViewCloudAd.getTag() != null ? View.VISIBLE : View.GONE);
        mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        ((FrameLayout.LayoutParams) mFlCloudPreviewRoot.getLayoutParams()).bottomMargin = getResources()
                .getDimensionPixelSize(R.dimen.w_10px);
        mLlTimeControlView.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLlTimeScaleRooter.getLayoutParams();
        layoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.fl_playRooter);
        mLlTimeScaleRooter.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mLlTimeScaleRooter.setAlpha(1f);
        mFlPlayRooter.setClickable(false);
        // A non-null tag ("Unclicked") means the preview was hidden by a landscape tap or
        // setFullScreen rather than by stopPlayback, so it is shown again here.
        if (!mFlCloudPreviewRoot.isShown() && mFlCloudPreviewRoot.getTag() != null) {
            mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the launch options under the keys getIntentExtras and initEventAndData read back:
     * mode1 becomes the current play mode, mode2 the back-play mode, and time the auto back-play
     * time in seconds, where -1 means none. The target class is CloudPlayActivityCM, not this
     * class.
     */
    public static Intent buildIntent(Context ctx, String deviceId, int decChn, int mode1, int mode2,
                                     boolean isOpenLiveStream, boolean isOnlyOneBack, long time, boolean newTask) {
        Intent intent = new Intent(ctx, CloudPlayActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", decChn);
        intent.putExtra("EXTRA_CURRENT_PLAY_MODE", mode1);
        intent.putExtra("EXTRA_BACK_PLAY_MODE", mode2);
        intent.putExtra("EXTRA_OPEN_LIVE_STREAM", isOpenLiveStream);
        intent.putExtra("EXTRA_ONLY_ONE_BACK_PLAY_MODE", isOnlyOneBack);
        intent.putExtra("EXTRA_AUTO_BACK_PLAY_TIME", time);
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Same as launch with newTask false.
     */
    public static void start(Context ctx, String deviceId, int decChn, int mode1, int mode2,
                             boolean isOpenLiveStream, boolean isOnlyOneBack, long time) {
        CloudPlayActivity.launch(ctx, deviceId, decChn, mode1, mode2, isOpenLiveStream, isOnlyOneBack, time, false);
    }

    /**
     * 启动子设备的云录像界面
     */
    public static void startWithSubDevice(Context context, String devId, String id, String name, String cap) {
        // Sub-device launch: play mode 2, back-play mode 0, live stream closed,
        // only-one-back-play-mode set and no auto time. The sub device id, name and cap travel as
        // extras that getIntentExtras turns into a Device holding that one sub device.
        Intent intent = buildIntent(context, devId, 0, 2, 0, false, true, -1, false);
        intent.putExtra("EXTRA_SUB_DEVICE_ID", id);
        intent.putExtra("EXTRA_SUB_DEVICE_NAME", name);
        intent.putExtra("EXTRA_SUB_DEVICE_CAP", cap);
        context.startActivity(intent);
    }

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, which startActivity needs when the context is not an
     * activity.
     */
    public static void launch(Context context, String deviceId, int decChn, int mode1, int mode2,
                              boolean isOpenLiveStream, boolean isOnlyOneBack, long time, boolean newTask) {
        context.startActivity(
                buildIntent(context, deviceId, decChn, mode1, mode2, isOpenLiveStream, isOnlyOneBack, time, newTask));
    }

    /**
     * 开始播放录像
     */
    private void restartPlayback() {
        // In back-play mode 1 the single view is given the presenter's indicate time as its stream
        // timestamp and sent a record command with that time as a string, and the timeline fling
        // is stopped. Every mode then signals DRAGGING to the scroll listener, shows the loading
        // bar and zooms the timeline to forty seconds. Last, it resets the presenter's playback
        // and hides the preview overlay through stopPlayback.
        if (mPresenter.getBackPlayMode() == 1) {
            mSingleVideoPlayView.setTFRecStreamTimeStamp(mPresenter.getIndicateTime());
            mSingleVideoPlayView.sendRecordCommand(String.valueOf(mPresenter.getIndicateTime()), 2);
            mTimeScaleRecyclerView.stopScroll();
        }
        scrollListener.onScrollStateChanged(mTimeScaleRecyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        showVideoLoading();
        mTimeScaleRecyclerView.setTimeScale(TimeScale.FortySecond);
        mPresenter.resetPlayback();
        stopPlayback();
    }

    /**
     * Replaces the preview's play icon with a spinner. The preview tap in onClick only restarts
     * playback while the icon is visible, so taps during loading are ignored.
     */
    private void showPreviewLoading() {
        if (mImageView_cloudPreviewPlayVideo.isShown()) mImageView_cloudPreviewPlayVideo.setVisibility(View.GONE);
        if (!mPreviewProgressBar.isShown()) mPreviewProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Applies a day pick by adapter index. On the first call only, an intent-supplied auto time
     * (lastOldestTime other than -1) is offered to presenter.seekTo, and a true result ends the
     * method before any day switch. Later calls, and a false result, go on to select the day.
     */
    final void selectDate(int position) {
        Logger.log(logTag, "onItemSelected >>> position=" + position + " >>> (String) mCloudListView.getSelectedItem()="
                + dateListView.getCheckedItem() + " >>> mCloudListView.getTag()=" + dateListView.getTag());
        if (firstSelect) {
            if (mPresenter.lastOldestTime != -1) {
                firstSelect = false;
                if (mPresenter.seekTo(mPresenter.lastOldestTime, 0)) return;
            }
        }
        firstSelect = false;

        // DRAGGING is reported before the timeline is changed below; the IDLE branch further down
        // closes it again.
        scrollListener.onScrollStateChanged(mTimeScaleRecyclerView, RecyclerView.SCROLL_STATE_DRAGGING);
        tv_date.setText(dateListView.getAdapter().getItem(position).toString());
        dateDialog.dismiss();
        dateListView.setCheckedItemPosition(position);
        mPresenter.selectDay(position);
        // The first selection of day 0 (list tag still null) marks the list "Normal" and scrolls
        // to the current time without touching playback. Every other pick hides the preview and
        // resets the timeline before positioning it.
        if (position == 0 && dateListView.getTag() == null) {
            Logger.log(logTag, "onItemSelected >>> mPresenter.getIndicateTime()=" + mPresenter.getIndicateTime()
                    + " >>> mTimeScaleRecyclerView.getEndTime()=" + mTimeScaleRecyclerView.getEndTime());
            dateListView.setTag("Normal");
            mTimeScaleRecyclerView.scrollToTime(System.currentTimeMillis() / 1000);
        } else {
            stopPlayback();
            mTimeScaleRecyclerView.resetTimeLine();
            // "Date_Changed" comes from showErrorMessage and means the presenter already holds the
            // wanted time, so the timeline returns to that time instead of the day start.
            if (dateListView.getTag() != null && dateListView.getTag().equals("Date_Changed")) {
                dateListView.setTag("Normal");
                mTimeScaleRecyclerView.scrollToTime(mPresenter.getIndicateTime());
                mTimeScaleRecyclerView.stopScroll();
            } else {
                mTimeScaleRecyclerView.setTimeScale(TimeScale.TwoHour);
                // The adapter item is a yyyy-MM-dd string; the parsed milliseconds are divided by
                // 1000 because the timeline works in seconds.
                mTimeScaleRecyclerView.scrollToTime(DateUtils.parseDate("yyyy-MM-dd",
                        dateListView.getAdapter().getItem(position).toString()) / 1000);
                // IDLE ends the DRAGGING state reported at the top of this method, now that the
                // timeline sits at the day start.
                scrollListener.onScrollStateChanged(mTimeScaleRecyclerView,
                        RecyclerView.SCROLL_STATE_IDLE);
            }
        }
    }

    /**
     * Routes straight to the single view's audio start or stop; setVideoIndex calls it with the
     * presenter's audioOn flag when entering play mode 2.
     */
    public void setAudioEnabled(boolean enable) {
        if (enable) mSingleVideoPlayView.startAudio();
        else mSingleVideoPlayView.stopAudio();
    }

    /**
     * Outside play mode 2 the only effect is hiding the device-switch overlay, and only when
     * firstCreated is true. In play mode 2 with no presenter device, the single view gets display
     * mode 22 and the offline text is shown.
     */
    public void showPlayState(boolean firstCreated) {
        Logger.log(logTag, "showPlayStateView >>> isPlay=" + firstCreated);
        if (mPresenter.getCurrentPlayMode() != 2) {
            if (firstCreated) {
                mRlDevSwitch.setVisibility(View.INVISIBLE);
            }
            return;
        }
        if (mPresenter.device == null) {
            mSingleVideoPlayView.setDisplayMode(22);
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
        }
    }

    /**
     * Stops and then starts the timeline's timed refresh, so the refresh cycle begins again from
     * now.
     */
    @Override
    public void hideProgress() {
        mTimeScaleRecyclerView.stopRefresh();
        mTimeScaleRecyclerView.startRefresh();
    }

    /**
     * Hides the loading bar that showVideoLoading and autoSeek make visible.
     */
    @Override
    public void refreshTimeScale() {
        mVvProgressBar.setVisibility(View.GONE);
    }

    /**
     * Forces back-play mode 0. For device owners only, it loads the ad image with memory and disk
     * caching both off, so each call fetches it again, and tags the ad "show" so setPortraitMode
     * can bring it back. The ad is made visible now only in portrait, because landscape mode hides
     * it.
     */
    @Override
    public void showEmptyView() {
        mPresenter.setBackPlayMode(0);
        Device device = mPresenter.device;
        boolean isOwner = device != null && device.isOwn;
        if (isOwner) {
            DrawableTypeRequest<String> requestBuilder = Glide.with(this)
                    .load(getString(R.string.cloud_ad_image_url));
            requestBuilder.skipMemoryCache(true);
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
            requestBuilder.into(mImageViewCloudAd);
            mImageViewCloudAd.setTag("show");
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isOwner) {
                mImageViewCloudAd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the presenter's formatted flag first so onStart does not run this again. It then
     * hides the preview, rebuilds the empty timeline and reloads the current back-play mode's
     * data.
     */
    public void onTfCardFormatted() {
        Logger.log(logTag, "TfCardIsFormatted");
        mPresenter.sdCardFormatted = false;
        stopPlayback();
        initCloudEventAndData();
        mPresenter.loadBackPlayMode(mPresenter.getBackPlayMode());
    }

    /**
     * Only in landscape, this simulates a tap on the player, which runs onClick's toggle of the
     * timeline and preview; it does not change the orientation itself.
     */
    public void exitLandscape() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            mFlPlayRooter.performClick();
    }

    /**
     * Returns the timeline and day list to the empty state before a load. The time control bar
     * stays hidden until setTimeScaleAdapter shows it. Tags, adapter and events are cleared, fresh
     * listeners are installed and auto-move to the next time is off. A timed refresh starts with
     * refresh time 20. In landscape the non-forced layout is applied again so the overlay matches
     * the now empty list.
     */
    protected void initCloudEventAndData() {
        Logger.log(logTag, "initCloudEventAndData >>> getResources().getConfiguration().orientation="
                + getResources().getConfiguration().orientation);
        mLlTimeControlView.setVisibility(View.GONE);

        TimeScaleEventType.Normal.setColor(getResources().getColor(R.color.NormalEventColor));
        TimeScaleEventType.Motion.setColor(getResources().getColor(R.color.MotionEventColor));
        TimeScaleEventType.Sound.setColor(getResources().getColor(R.color.SoundEventColor));
        TimeScaleEventType.Temp.setColor(getResources().getColor(R.color.TempEventColor));
        mFlCloudPreviewRoot.setTag(null);
        dateListView.setTag(null);
        // A null adapter is the "nothing loaded" state that setLandscapeMode, onClick and onStart
        // test.
        dateListView.setAdapter(null);
        mTimeScaleRecyclerView.clearEvents();
        dateListView.setOnItemClickListener(new DateItemClickListener(this));
        mTimeScaleRecyclerView.setOnTimeIndicateListener(new DeleteCancelListener(this));
        // A new listener object each reset; restartPlayback and selectDate invoke it directly, so
        // it has to exist before either runs.
        scrollListener = new SwipeMenuItemClickImpl(this);
        mTimeScaleRecyclerView.setOnScrollListener(scrollListener);
        mTimeScaleRecyclerView.setAutoMoveToNextTime(false);
        mTimeScaleRecyclerView.setRefreshTime(20);
        mTimeScaleRecyclerView.setOnTimedRefreshListener(new TimedRefreshListener(this));
        mTimeScaleRecyclerView.startRefresh();
        mFlPlayRooter.setClickable(false);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setLandscapeMode(false);
        }
    }

    /**
     * Returns the timeline event of that type at startTime; autoSeek treats a null result from the
     * same lookup as no match.
     */
    @Override
    public TimeScaleEvent getRecordItem(TimeScaleEventType type, long startTime) {
        return mTimeScaleRecyclerView.findEvent(type, startTime);
    }

    /**
     * The int is used as a string resource id and shown as a toast.
     */
    @Override
    public void setPlayState(int visibility) {
        showToast(getString(visibility));
    }

    /**
     * Same as setPlayState: the int is a string resource id shown as a toast.
     */
    @Override
    public void setPlayBarPosition(int resId) {
        showToast(getString(resId));
    }

    // Capture, cut and audio need a playing video.
    @Override
    public void setPlayEnabled(boolean enabled) {
        mBtnCloudPlayCapture.setEnabled(enabled);
        mBtnCloudPlayVideoCut.setEnabled(enabled);
        mBtnCloudPlayAudio.setEnabled(enabled);
    }

    /**
     * Selects day i with the given list tag, but not when i is already the checked day, so
     * repeated requests for the same day are ignored.
     */
    @Override
    public void showErrorMessage(int i, String tag) {
        if (i == dateListView.getCheckedItemPosition()) return;
        Logger.log(logTag, "performSelectDay >>> dayNum=" + i + " >>> spinnerTag=" + tag);
        dateListView.setTag(tag);
        selectDate(i);
    }

    /**
     * On a TF capture-finish frame, the presenter's previewPath goes to showVideoUrl, which posts
     * to the UI thread; other frame types change nothing here.
     */
    public void onTfCallbackEvent(app.core.player.type.FrameType decType, byte[] decChn, String moveTime) {
        Logger.log(logTag, "onTFCallbackEvent >>> decType=" + decType);
        if (decType == app.core.player.type.FrameType.TF_CAPTURE_FINISH) {
            showVideoUrl(mPresenter.previewPath);
        } else if (decType == app.core.player.type.FrameType.TF_PLAYBACK_FINISH) {
        }
    }

    /**
     * TF stream position in seconds. Values below 1514736000 are dropped.
     */
    public void onRecCallback(app.core.player.type.RecordInfo type, long data, long leninfo) {
        if (data < 1514736000) return;
        Logger.log("timeline",
                "recCallBack >>> type=" + type + " >>> data=" + data
                        + " moveTime=" + DateUtils.formatDate(new Date(data * 1000), new SimpleDateFormat("yyyy-MM" +
                        "-dd HH:mm:ss")));
        // Only a changed timestamp is stored on the single view and passed to
        // onPlaybackStateChanged with scroll false, which moves the timeline there; repeats leave
        // the timeline alone.
        if (mSingleVideoPlayView.getTFRecStreamTimeStamp() != data) {
            mSingleVideoPlayView.setTFRecStreamTimeStamp(data);
            onPlaybackStateChanged(false, data);
        }
    }

    /**
     * Applies the forced layout for portrait or landscape; any other orientation value leaves the
     * layout unchanged.
     */
    public void onOrientationChanged(Configuration configuration) {
        switch (configuration.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                setPortraitMode(true);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                setLandscapeMode(true);
                break;
        }
    }

    /**
     * Called when day data exists. It removes the ad and its tag, so portrait will not restore it,
     * shows the timeline and controls, installs the adapter and selects day 0. With the list tag
     * still null, that selection scrolls to the current time.
     */
    @Override
    public void setTimeScaleAdapter(BaseAdapter adapter) {
        mImageViewCloudAd.setTag(null);
        mImageViewCloudAd.setVisibility(View.GONE);
        mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        mLlTimeControlView.setVisibility(View.VISIBLE);
        dateListView.setAdapter(adapter);
        selectDate(0);
    }

    /**
     * Only a connect result with status 11 updates the UI, through showPlayState(false); the cast
     * relies on connect-command results being ConnectResult.
     */
    public void onDevResult(DevResult devResult) {
        DevResult.DevCmd cmd = devResult.getDevCmd();
        if (DevResult.DevCmd.connect == cmd) {
            ConnectResult result = (ConnectResult) devResult;
            int status = result.getConnectStatus();
            if (status == 11) {
                showPlayState(false);
            }
        }
    }

    /**
     * Points the single view at the device's TF record stream on the presenter's channel. Video
     * starts only when online, otherwise the offline overlay shows. Does nothing for a null device
     * or an unbound view.
     */
    @Override
    public void setDevice(Device device) {
        if (device != null && mSingleVideoPlayView != null) {
            mSingleVideoPlayView.setChannel(mPresenter.mDevChn);
            mSingleVideoPlayView.setSource(device, 0);
            mSingleVideoPlayView.setScreenType(11);
            mSingleVideoPlayView.setPlayerType(11);
            mSingleVideoPlayView.setStreamType(VideoPlayView.StreamType.TFRecStream);
            // A multi-split device needs a known, online sub device as well as the platform device
            // online; other devices need only the platform device online.
            if (device.isMultiSplit) {
                if (mPresenter.subDevice != null && mPresenter.subDevice.isOnline && device.isPlatDevOnline()) {
                    mSingleVideoPlayView.startVideo();
                    mRlDevSwitch.setVisibility(View.INVISIBLE);
                } else {
                    mRlDevSwitch.setVisibility(View.VISIBLE);
                    mTvCameraStatus.setText(R.string.dev_camera_already_offline);
                }
            } else {
                if (device.isPlatDevOnline()) {
                    mSingleVideoPlayView.startVideo();
                    mRlDevSwitch.setVisibility(View.INVISIBLE);
                } else {
                    mRlDevSwitch.setVisibility(View.VISIBLE);
                    mTvCameraStatus.setText(R.string.dev_camera_already_offline);
                }
            }
        }
    }

    /**
     * Brings the preview overlay to the front with the time text, the icon on its left, a black
     * image placeholder and a spinner. Clearing the tag means a later landscape tap restores it
     * only if that tap was what hid it.
     */
    @Override
    public void setThumbnail(String moveTime, Drawable icon) {
        Logger.log(logTag, "showPreview >>> textTime=" + moveTime);
        mFlCloudPreviewRoot.setTag(null);
        mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
        mFlCloudPreviewRoot.bringToFront();
        mTvCloudPreviewTime.setText(moveTime);
        mTvCloudPreviewTime.setCompoundDrawablesWithIntrinsicBounds(icon, null, null,
                null);
        mCloudPreview.setImageResource(R.color.black);
        showPreviewLoading();

    }

    /**
     * Replaces the timeline events and then runs autoSeek with the presenter's lastOldestTime. A
     * pending auto time is therefore applied only once events exist, and -1 means a jump to the
     * current time on the first load.
     */
    @Override
    public void setTimeScaleData(List<TimeScaleEvent> normalRecordList, List<TimeScaleEvent> alarmList) {
        if (!mLlTimeScaleRooter.isShown()) {
            mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        }
        mTimeScaleRecyclerView.setEvents(normalRecordList, alarmList);
        autoSeek(mPresenter.lastOldestTime);
    }

    /**
     * Casts the installed adapter to DayTimeAdapter, so setTimeScaleAdapter must have installed
     * one. It replaces the day strings and, when selected is true, runs the day-0 selection again.
     */
    @Override
    public void showFileList(List<String> dateList, boolean selected) {
        Logger.log(logTag, "addOneDay >>> dateList.size()=" + dateList.size());
        final DayTimeAdapter adapter = (DayTimeAdapter) dateListView.getAdapter();
        adapter.setDays(dateList);
        adapter.notifyDataSetChanged();
        if (selected) {
            selectDate(0);
        }
    }

    /**
     * 根据播放时间移动时间轴
     */
    @Override
    public void onPlaybackStateChanged(boolean scroll, long data) {
        // Ignored in play mode 2. data is in seconds, and indicateTime keeps it in milliseconds:
        // data 100 gives 100000.
        if (mPresenter.getCurrentPlayMode() == 2) return;
        Logger.log(logTag, "drivenScrollToTimePosition >>> isStartTime=" + scroll + " >>> time=" + data
                + " >>> curTime=" + System.currentTimeMillis() / 1000);
        Logger.log(logTag, "drivenScrollToTimePosition >>> isStartTime=" + scroll + " >>> time=" + DateUtils.formatDate
                (data * 1000, "yyyy-MM-dd HH:mm:ss") + " >>> curTime=" + DateUtils.formatDate(System
                .currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        indicateTime = data * 1000;
        // With scroll true only the current fling stops. Otherwise moveToTime moves the timeline
        // and returns a time in seconds. A positive result becomes the indicate time and is sent
        // to the presenter's seekToTime with the timeline's end time and the checked day.
        if (scroll) {
            mTimeScaleRecyclerView.stopScroll();
        } else {
            long nTimeSeconds = mTimeScaleRecyclerView.moveToTime(data);
            if (nTimeSeconds > 0) {
                mPresenter.setIndicateTime(nTimeSeconds);
                mPresenter.seekToTime(false, nTimeSeconds, mTimeScaleRecyclerView.getEndTime(), dateListView
                        .getCheckedItemPosition());
            }
        }
    }

    /**
     * For back-play mode 0 it clears the presenter's paused flag and stops the cloud view only
     * when its player status is 3; other modes change nothing. onStart calls it in play mode 3.
     */
    protected void stopPlayback2() {
        if (mPresenter.getBackPlayMode() == 0) {
            mPresenter.setPaused(false);
            if (mVideoView.getPlayerStatus() == 3) {
                mVideoView.stopPlayback();
            }
        } else {
            int oldMode = mPresenter.getBackPlayMode();
        }
    }

    @Override
    public void setCurrentTime(long millis) {
        mTimeScaleRecyclerView.setCurrentTime(millis);
    }

    @Override
    public void setTimeRange(long startTime, long endTime) {
        mTimeScaleRecyclerView.setTimeRange(startTime, endTime);
    }

    /**
     * Only handles multi-split devices in back-play mode 1 with a known sub device. Online means
     * the sub device is online and the platform device is online, and the result only toggles the
     * offline overlay; unlike setDevice, no video is started.
     */
    @Override
    public void updateDevice(Device device) {
        if (device.isMultiSplit) {
            if (mPresenter.getBackPlayMode() == 1) {
                if (mPresenter.subDevice != null) {
                    boolean isOnline = mPresenter.subDevice.isOnline;
                    if (isOnline) {
                        isOnline = device.isPlatDevOnline();
                    }
                    if (isOnline) {
                        mRlDevSwitch.setVisibility(View.INVISIBLE);
                    } else {
                        mRlDevSwitch.setVisibility(View.VISIBLE);
                        mTvCameraStatus.setText(R.string.dev_camera_already_offline);
                    }
                }
            }
        }
    }

    /**
     * synchronized on the activity, so two appends never run at once. The timeline is made visible
     * only in portrait, because in landscape a tap toggles it.
     */
    @Override
    public synchronized void appendTimeScaleData(List<TimeScaleEvent> normalRecordList,
                                                 List<TimeScaleEvent> alarmList) {
        if (!mLlTimeScaleRooter.isShown() && getResources().getConfiguration().orientation == Configuration
                .ORIENTATION_PORTRAIT) {
            mLlTimeScaleRooter.setVisibility(View.VISIBLE);
        }
        mTimeScaleRecyclerView.addEvents(normalRecordList, alarmList);
        // The caller's lists are emptied once their events are added, so callers must not rely on
        // their contents afterwards.
        if (normalRecordList != null) normalRecordList.clear();
        if (alarmList != null) alarmList.clear();
    }

    /**
     * Counterpart of stopPlayback2 used by onStop. In back-play mode 0 it sets the presenter's
     * paused flag and pauses the cloud view only when its player status is 2.
     */
    protected void pausePlayback() {
        // 云录像
        if (mPresenter.getBackPlayMode() == 0) {
            mPresenter.setPaused(true);
            if (mVideoView.getPlayerStatus() == 2) {
                mVideoView.pause();
            }
        } else {
            int oldMode = mPresenter.getBackPlayMode();
        }
    }

    public void showVideoLoading() {
        mVvProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Always clears the pending auto time. A positive time then becomes the indicate time and
     * restarts playback, and the result is true. Zero or a negative time returns false with
     * nothing else changed.
     */
    public boolean playAt(long timeSeconds) {
        mPresenter.lastOldestTime = -1;
        boolean flag = false;
        if (timeSeconds > 0) {
            mPresenter.setIndicateTime(timeSeconds);
            restartPlayback();
            flag = true;
        }
        return flag;
    }

    /**
     * Pauses and stops the single view only when a device has been set on it, so calling it before
     * setDevice does nothing.
     */
    protected void releasePlayer() {
        if (mSingleVideoPlayView != null && mPresenter != null && mSingleVideoPlayView.getDevice() != null) {
            mSingleVideoPlayView.pause();
            mSingleVideoPlayView.stopVideo();
        }
    }

    /**
     * End time of the timeline's last alarm event.
     */
    @Override
    public long getPlaybackTime() {
        return mTimeScaleRecyclerView.getLastAlarmEventEndTime();
    }

    /**
     * Arranges the views for a play mode. Play mode 2, unless back-play mode is -1, prepares the
     * presenter for live, stops the TF stream in back-play mode 1, restores audio from audioOn and
     * restarts the single view on the live stream. Play mode 3 shows the TF or cloud player and
     * resets the audio button.
     */
    @Override
    public void setVideoIndex(int currentPlayMode) {
        Logger.log(logTag, "showAndHideView >>> currentPlayMode=" + currentPlayMode);
        Logger.log(logTag, "showAndHideView >>> mPresenter.getBackPlayMode()=" + mPresenter.getBackPlayMode());
        boolean enable = false;
        if (currentPlayMode == 2 && mPresenter.getBackPlayMode() != -1) {
            mSingleVideoPlayView.setPlayingCloudVideoStatus(false);
            mPresenter.prepareLive();
            if (mPresenter.getBackPlayMode() == 1) {
                mSingleVideoPlayView.stopVideo();
            }
            setAudioEnabled(mPresenter.audioOn);
            mSingleVideoPlayView.setStreamType(VideoPlayView.StreamType.LiveStream);
            mSingleVideoPlayView.resume();
            mSingleVideoPlayView.startVideo();
        } else if (currentPlayMode == 3) {
            // TF playback hides the cloud container by alpha and starts audio, and enable is
            // whether audio status is 31. Cloud playback releases the single view and unmutes the
            // cloud view, and enable reads isQuiet back.
            if (mPresenter.getBackPlayMode() == 1) {
                mFlVideoViewRooter.setAlpha(0f);
                mSingleVideoPlayView.startAudio();
                enable = mSingleVideoPlayView.getAudioStatus() == 31;
            } else if (mPresenter.getBackPlayMode() == 0) {
                mSingleVideoPlayView.setPlayingCloudVideoStatus(true);
                releasePlayer();
                mFlVideoViewRooter.setAlpha(1f);
                mVideoView.setQuiet(false);
                enable = mVideoView.isQuiet();
            }
            Logger.log(logTag, "showAndHideView >>> currentPlayMode=" + currentPlayMode + " >>> isQuiet=" + enable);
            // The "on" icon shows when enable is false. The tag keeps enable for setMute and later
            // audio-button presses.
            mBtnCloudPlayAudio.setCompoundDrawablesWithIntrinsicBounds(null,
                    !enable ? getResources().getDrawable(R.drawable.slt_play_audio_on)
                            : getResources().getDrawable(R.drawable.slt_play_audio_off),
                    null, null);
            mBtnCloudPlayAudio.setTag(enable);
        }
        Logger.log(logTag, "showAndHideView >>> getResources().getConfiguration().orientation="
                + getResources().getConfiguration().orientation);
        // Portrait play mode 2 always shows the single view and returns early, with the button bar
        // only when no live stream is open. Back-play mode 0 in other play modes shows the cloud
        // view instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (currentPlayMode == 2) {
                if (!mPresenter.openLiveStream) {
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mSingleVideoPlayView.setVisibility(View.VISIBLE);
                    mLlBtnRooter.setVisibility(View.VISIBLE);
                    mRlPlay.setVisibility(View.VISIBLE);
                } else {
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mLlBtnRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mSingleVideoPlayView.setVisibility(View.VISIBLE);
                }
                return;
            } else if (mPresenter.getBackPlayMode() == 0) {
                mSingleVideoPlayView.setVisibility(View.INVISIBLE);
                mRlPlay.setVisibility(View.INVISIBLE);
                mFlVideoViewRooter.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.VISIBLE);
            }
        } else {// 横屏
            // Landscape play mode 2 with an open live stream hides the button bar and returns.
            // Every other landscape path falls through to the final line.
            if (currentPlayMode == 2) {
                if (mPresenter.openLiveStream) {
                    mLlBtnRooter.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mSingleVideoPlayView.setVisibility(View.VISIBLE);
                    return;
                } else {
                    mVideoView.setVisibility(View.GONE);
                    mFlVideoViewRooter.setVisibility(View.GONE);
                    mRlPlay.setVisibility(View.VISIBLE);
                    mSingleVideoPlayView.setVisibility(View.VISIBLE);
                }
            } else {
                mLlBtnRooter.setVisibility(View.VISIBLE);
                if (mPresenter.getBackPlayMode() == 0) {
                    mSingleVideoPlayView.setVisibility(View.INVISIBLE);
                    mRlPlay.setVisibility(View.INVISIBLE);
                    mFlVideoViewRooter.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reached by every path that did not return above, so in those cases the button bar ends
        // visible.
        mLlBtnRooter.setVisibility(View.VISIBLE);
    }

    /**
     * true restores the portrait frame: toolbar back, player height at screen width times
     * portraitRatio, bottom content only with an open live stream, then setPortraitMode(false).
     * false goes full screen and hides the toolbar and bottom content. With back-play mode -1 it
     * also hides the timeline and, if shown, the preview under the "Unclicked" tag so it can come
     * back; otherwise it applies setLandscapeMode(false).
     */
    @Override
    public void setFullScreen(boolean full) {
        Logger.log(logTag, "showPortraitOrFullScreenView >>> isPortrait=" + full);
        if (full) {
            AppUtils.setFullScreen(this, false);
            AppUtils.setImmersiveMode(this, true);
            Point screenSize = AppUtils.getScreenSize(this);
            mFlPlayRooter.getLayoutParams().height = (int) (screenSize.x * portraitRatio);
            mToolBar.setVisibility(View.VISIBLE);
            if (mPresenter.openLiveStream) {
                mFlPlayBottomContent.setVisibility(View.VISIBLE);
            }
            setPortraitMode(false);
        } else {
            AppUtils.setFullScreen(this, true);
            AppUtils.setImmersiveMode(this, false);
            mFlPlayRooter.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            mToolBar.setVisibility(View.GONE);
            mFlPlayBottomContent.setVisibility(View.GONE);
            if (mPresenter.getBackPlayMode() == -1) {
                mLlTimeScaleRooter.setVisibility(View.GONE);
                if (mFlCloudPreviewRoot.isShown()) {
                    mFlCloudPreviewRoot.setTag("Unclicked");
                    mFlCloudPreviewRoot.setVisibility(View.GONE);
                }
            } else {
                setLandscapeMode(false);
            }
        }
        Logger.log("daohan", "mDhHeight=" + dhHeight);
    }

    /**
     * Finishes when MainActivityCM is already running; otherwise it hands off to readyGoFinish
     * with MainActivityCM.
     */
    @Override
    public void onBackPressed() {
        if (AppUtils.isActivityRunning(this, MainActivityCM.class)) {
            finish();
        } else {
            readyGoFinish(MainActivityCM.class);
        }
    }

    /**
     * The cloud video view is the AvPlayer handed to the presenter.
     */
    @Override
    public AvPlayer getPlayer() {
        return mVideoView;
    }

    /**
     * Resumes the single view first. In play mode 3 with TF playback, audio starts when the audio
     * button's tag is missing or false, and the tag is then set to false.
     */
    @Override
    public void setMute(boolean isQuiet) {
        mSingleVideoPlayView.resume();
        if (mPresenter.getCurrentPlayMode() == 3 && mPresenter.getBackPlayMode() == 1) {
            if (mBtnCloudPlayAudio.getTag() == null || !((boolean) mBtnCloudPlayAudio.getTag())) {
                mSingleVideoPlayView.startAudio();
                mBtnCloudPlayAudio.setTag(false);
            }
        }
        // true starts the single view's video; false shows the offline overlay instead.
        if (isQuiet) mSingleVideoPlayView.startVideo();
        else if (!isQuiet) {
            mRlDevSwitch.setVisibility(View.VISIBLE);
            mTvCameraStatus.setText(R.string.dev_camera_already_offline);
        }
    }

    /**
     * With sub-device extras, a Device is built for mPresenter.mDeviceId holding one offline sub
     * device on channel 0 in a synchronized list. Otherwise the device comes from DeviceManager.
     * This method does not set mDeviceId, so it uses whatever id the presenter already holds.
     */
    @Override
    protected void getIntentExtras(Intent intent) {
        Device device = null;
        if (intent.hasExtra("EXTRA_SUB_DEVICE_ID")) {
            String id = intent.getStringExtra("EXTRA_SUB_DEVICE_ID");
            String name = intent.getStringExtra("EXTRA_SUB_DEVICE_NAME");
            String cap = intent.getStringExtra("EXTRA_SUB_DEVICE_CAP");

            device = new Device(mPresenter.mDeviceId, cap, null);
            Device.SubDevice subDevice = new Device.SubDevice();
            subDevice.isOnline = false;
            subDevice.chnNum = 0;
            subDevice.subDevName = name;
            subDevice.subId = id;
            subDevice.devId = mPresenter.mDeviceId;
            device.subDevList = Collections.synchronizedList(new ArrayList<Device.SubDevice>());
            device.subDevList.add(subDevice);
        } else {
            device = DeviceManager.getInstance().findDevice(mPresenter.mDeviceId);
        }
        if (device != null) {
            mPresenter.device = device;
            // For multi-split devices the sub device is looked up by the presenter's channel;
            // setDevice and updateDevice read it.
            if (device.isMultiSplit) {
                mPresenter.subDevice = device.findSubDeviceByChannel(mPresenter.mDevChn);
            }
        }

        // Defaults when extras are missing: play mode 2, live stream open, not only-one mode, auto
        // time -1.
        int currentPlayMode = intent.getIntExtra("EXTRA_CURRENT_PLAY_MODE", 2);
        boolean isOLS = intent.getBooleanExtra("EXTRA_OPEN_LIVE_STREAM", true);
        boolean isOB = intent.getBooleanExtra("EXTRA_ONLY_ONE_BACK_PLAY_MODE", false);
        long time = intent.getLongExtra("EXTRA_AUTO_BACK_PLAY_TIME", -1);
        mPresenter.setCurrentPlayMode(currentPlayMode);
        mPresenter.openLiveStream = isOLS;
        mPresenter.onlyOneBackPlayMode = isOB;
        mPresenter.lastOldestTime = time;
        mSingleVideoPlayView.setOpenLiveStream(isOLS);
    }

    /**
     * Besides returning the layout it changes the window: pan on soft input, and the screen stays
     * on while this window is visible.
     */
    @Override
    protected int getLayoutId() {
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_cloud_play;
    }

    /**
     * Sets the player height from the screen width, configures the single view, loads sounds and
     * builds the date dialog. The dialog has to be built before setRotation, which reaches
     * initCloudEventAndData and dateListView. If initDevice fails the activity finishes before
     * orientation or back-play mode are applied.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        boolean hasNoHardKeys = SystemBarHelper.hasNoHardKeys(this);
        Logger.log("status", "status=" + hasNoHardKeys);
        if (hasNoHardKeys) {
            dhHeight = SystemBarHelper.getNavigationBarHeight(this);
            Logger.log("status", "mDhHeight=" + dhHeight);
        }
        Point screenSize = AppUtils.getScreenSize(this);
        mFlPlayRooter.getLayoutParams().height = (int) (screenSize.x * portraitRatio);
        mRlDevSwitch.setVisibility(View.INVISIBLE);
        mSingleVideoPlayView.setScreenType(11);
        mSingleVideoPlayView.setVideoMode(4);
        mSingleVideoPlayView.setSingleVideoEventBack(new TabPostRunnable(this));
        // Loads four clips into a pool of up to 10 streams. Only camShotSoundId is played, on
        // capture, and all four ids are stopped in onDestroy.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        camShotSoundId = soundPool.load(this, R.raw.cam_shot, 1);
        recordSoundId = soundPool.load(this, R.raw.record, 1);
        fwSoundId = soundPool.load(this, R.raw.fw, 1);
        gjSoundId = soundPool.load(this, R.raw.gj, 1);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_FS);
        View view = View.inflate(this, R.layout.dialog_cloud_day_time, null);
        builder.setView(view);
        dateDialog = builder.create();
        dateDialog.setCanceledOnTouchOutside(true);
        dateDialog.setCancelable(true);
        dateListView = (CloudListView) view.findViewById(R.id.lv_date);

        // In play mode 2 with no device yet, this shows the offline overlay; in other play modes
        // it changes nothing, because firstCreated is false.
        showPlayState(false);
        // 首次加载 获取宿主信息 若是初始化失败直接退出界面
        if (!mPresenter.initDevice()) {
            finish();
            return;
        }
        mPresenter.setOrientation(getResources().getConfiguration().orientation);
        // Without a live stream, the layout for the current play mode is applied now. setRotation
        // then applies the intent's back-play mode, default 0, and returns early if it equals the
        // presenter's current mode.
        if (!mPresenter.openLiveStream) {
            setVideoIndex(mPresenter.getCurrentPlayMode());
        }
        // 设置回放模式
        setRotation(getIntent().getIntExtra("EXTRA_BACK_PLAY_MODE", 0));
    }

    /**
     * Single handler for the bound views. Cut, audio and capture do nothing in play mode 2.
     */
    @OnClick({R.id.btn_cloud_play_capture, R.id.btn_cloud_play_video_cut,
            R.id.btn_cloud_play_audio, R.id.iv_backward,
            R.id.iv_forward, R.id.fl_cloudPreviewRoot,
            R.id.tv_date, R.id.fl_playRooter,
            R.id.iv_cloud_ad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_cloudPreviewRoot:
                // Restarts playback only while the preview's play icon shows, so a tap during
                // loading does nothing.
                if (mImageView_cloudPreviewPlayVideo.isShown()) {
                    restartPlayback();
                }
                return;
            // Does nothing before a day list loads. Each tap hides a shown preview, tagging it
            // "Unclicked", or restores one hidden that way, and flips the timeline's visibility.
            case R.id.fl_playRooter:
                Logger.log(logTag, "onViewClicked >>> mLlTimeScaleRooter.isShown()=" + mLlTimeScaleRooter.isShown());
                if (dateListView.getAdapter() == null) return;
                if (mFlCloudPreviewRoot.isShown()) {
                    mFlCloudPreviewRoot.setTag("Unclicked");
                    mFlCloudPreviewRoot.setVisibility(View.GONE);
                } else if (!mFlCloudPreviewRoot.isShown() && mFlCloudPreviewRoot.getTag() != null) {
                    mFlCloudPreviewRoot.setVisibility(View.VISIBLE);
                }
                mLlTimeScaleRooter.setVisibility(mLlTimeScaleRooter.isShown() ? View.GONE : View.VISIBLE);
                return;
            case R.id.iv_cloud_ad:
                PackageOrderActivity.start(this, mPresenter.mDeviceId);
                return;
            case R.id.tv_date:
                dateDialog.show();
                return;
            case R.id.btn_cloud_play_video_cut:
                if (mPresenter.getCurrentPlayMode() == 2) return;
                mPresenter.cutVideo();
                break;
            case R.id.btn_cloud_play_audio:
                if (mPresenter.getCurrentPlayMode() == 2) return;
                boolean enable = false;
                // Cloud playback flips mute on the cloud view and reads it back. TF playback
                // starts audio when the status is 31 and stops it otherwise; enable is then
                // whether the status is 31 afterwards.
                if (mPresenter.getBackPlayMode() == 0) {
                    mVideoView.setQuiet(!mVideoView.isQuiet());
                    enable = mVideoView.isQuiet();
                } else if (mPresenter.getBackPlayMode() == 1) {
                    int audioStatus = mSingleVideoPlayView.getAudioStatus();
                    Logger.log(logTag, "onCloudViewClicked >>> audioStatus=" + audioStatus);
                    if (audioStatus == 31)
                        mSingleVideoPlayView.startAudio();
                    else mSingleVideoPlayView.stopAudio();
                    Logger.log(logTag, "onCloudViewClicked >>> mMultiViewPlayView.getSingleView().getAudioStatus()=" +
                            mSingleVideoPlayView.getAudioStatus());
                    enable = mSingleVideoPlayView.getAudioStatus() == 31;
                }
                Logger.log(logTag, "onCloudViewClicked >>> isQuiet=" + enable);
                mBtnCloudPlayAudio.setCompoundDrawablesWithIntrinsicBounds(null,
                        !enable ? getResources().getDrawable(R.drawable.slt_play_audio_on)
                                : getResources().getDrawable(R.drawable.slt_play_audio_off),
                        null, null);
                mBtnCloudPlayAudio.setTag(enable);
                break;
            case R.id.btn_cloud_play_capture:
                if (mPresenter.getCurrentPlayMode() == 2) return;
                // Cloud capture needs the cloud player at status 2; TF playback skips this check.
                if (mVideoView.getPlayerStatus() != 2 && mPresenter.getBackPlayMode() != 1) {
                    showToast(getString(R.string.cloud_play_cannot_capture_tip));
                    return;
                }
                // The path is the user's device directory plus "TF-" or "COULD-", then
                // indicateTime formatted as yyyy-MM-dd HH:mm:ss, then ".jpg". In TF mode the
                // single view is also handed the path before the presenter saves it.
                String tipPrefix = mPresenter.getBackPlayMode() == 1 ? "TF-" : "COULD-";
                String mFilePath = PathUtils.getDeviceDir(UserInfo.getUserName(), mPresenter.mDeviceId).getAbsolutePath
                        () + File.separator + tipPrefix + DateUtils.formatDate(
                        new Date(indicateTime), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")) + ".jpg";
                soundPool.play(camShotSoundId, 1, 1, 0, 0, 1);
                if (mPresenter.getBackPlayMode() == 1) {
                    mSingleVideoPlayView.playRecordFile(mFilePath);
                }
                mPresenter.saveCapture(mFilePath);
                break;
            // Forward selects day currentIndex - 1 and backward currentIndex + 1. At index 0 or at
            // the last adapter index a no-data toast shows instead.
            case R.id.iv_forward:
                if (mPresenter.currentIndex > 0) {
                    selectDate(mPresenter.currentIndex - 1);
                } else showToast(getString(R.string.no_time_data));
                break;
            case R.id.iv_backward:
                if (mPresenter.currentIndex < dateListView.getAdapter().getCount() - 1) {
                    selectDate(mPresenter.currentIndex + 1);
                } else showToast(getString(R.string.no_time_data));
                break;
        }
    }

    /**
     * In play mode 2 only the presenter is told the new orientation; other modes apply the forced
     * portrait or landscape layout here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.log(logTag,
                "onConfigurationChanged >>> newConfig.orientation=" + newConfig.orientation
                        + " >>> mPresenter.getCurrentPlayMode()=" + mPresenter.getCurrentPlayMode());
        if (mPresenter.getCurrentPlayMode() == 2) {
            mPresenter.setOrientation(newConfig.orientation);
        } else onOrientationChanged(newConfig);
    }

    /**
     * Stops the four sound ids, releases the pool and the single view, resets audio mode to normal
     * and asks for portrait.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (soundPool != null) {
            for (int id : new int[]{camShotSoundId, recordSoundId, gjSoundId, fwSoundId}) {
                soundPool.stop(id);
            }
            soundPool.release();
        }
        if (mSingleVideoPlayView != null) {
            mSingleVideoPlayView.release();
        }
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * For a reused instance the presenter decides: unless it is ready to resume, the single view
     * is released and initDevice runs again, finishing on failure. The new intent's extras are not
     * read here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!mPresenter.isReadyToResume()) {
            mSingleVideoPlayView.release();
            // 初始化失败直接退出界面
            if (!mPresenter.initDevice()) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Calls presenter.onResume, then turns off push door calling for productType 2 devices while
     * visible; onStop turns it back on.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onResume();
            Device device = mPresenter.device;
            if (device != null && device.productType == 2) {
                device.setPushDoorCallingEnable(false);
            }
            // After a paid order, cloud mode with no day list drops the flag and the ad and
            // reloads mode 0, so new records can appear.
            if (mPresenter.orderPaid) {
                if (mPresenter.getBackPlayMode() == 0) {
                    if (null == dateListView.getAdapter()) {
                        mPresenter.orderPaid = false;
                        mImageViewCloudAd.setTag(null);
                        mImageViewCloudAd.setVisibility(View.GONE);
                        mPresenter.loadBackPlayMode(0);
                    }
                }
            }
            if (mPresenter.getCurrentPlayMode() == 3) {
                stopPlayback2();
            }
            // A card formatted while away is handled only in TF mode, through onTfCardFormatted,
            // which also clears the flag.
            if (mPresenter.sdCardFormatted) {
                if (mPresenter.getBackPlayMode() == 1) {
                    onTfCardFormatted();
                }
            }
        }
    }

    /**
     * Releases the single view, refreshes the offline overlay, turns push door calling back on for
     * productType 2 devices and, in play mode 3, pauses the cloud playback.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mPresenter != null) {
            releasePlayer();
            showPlayState(false);
            Device device = mPresenter.device;
            if (null != device && device.productType == 2) {
                device.setPushDoorCallingEnable(true);
            }
            if (mPresenter.getCurrentPlayMode() == 3) {
                pausePlayback();
            }
        }
    }

    /**
     * The string goes to the single view's sendRecordCommand with 0; no title view changes here.
     */
    @Override
    public void setTitle(String title) {
        mSingleVideoPlayView.sendRecordCommand(title, 0);
    }

    /**
     * Reads the decor view's flags and puts immersive mode back only when the navigation bar is
     * marked hidden.
     */
    @Override
    public void run() {
        int uiOptions = getWindow().getDecorView().getSystemUiVisibility();
        boolean navigationHidden = (uiOptions & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
        if (navigationHidden) {
            AppUtils.setImmersiveMode(this, true);
        }
    }

    /**
     * runOnUiThread lets player callbacks on other threads call this.
     */
    @Override
    public void showVideoUrl(String url) {
        runOnUiThread(new ShowToastRunnable(this, url));
    }

    /**
     * Switches the back-play mode and does nothing when it is unchanged. The preview is hidden
     * first.
     */
    @Override
    public void setRotation(int backPlayMode) {
        Logger.log(logTag, "setBackPlayMode >>> backPlayMode=" + backPlayMode + " >>> mPresenter.getBackPlayMode()=" +
                mPresenter.getBackPlayMode());
        if (backPlayMode == mPresenter.getBackPlayMode()) return;
        stopPlayback();
        // Switching to mode 1, unless only-one mode is set, first checks the device capability.
        // Without an SD card it stops here, showing the empty view only if the presenter has not
        // checked the TF card.
        if (backPlayMode != 0 && backPlayMode == 1 && !mPresenter.onlyOneBackPlayMode) {
            // 判断是否有SD卡
            DevCap devCap = mSingleVideoPlayView.getDevice().getDevCap();
            if (devCap != null && !devCap.hasSdCard) {
                if (!mPresenter.tfCardChecked) {
                    showEmptyView();
                }
                return;
            }
        }

        // Applies the play-mode-2 view layout without changing the presenter's play mode.
        if (mPresenter.getCurrentPlayMode() != 2) setVideoIndex(2);
        // 设置子标题
        if (!mPresenter.openLiveStream) {
            Device device = mPresenter.device;
            // Uses the sub device's name for a multi-split device with a sub device, the device
            // name otherwise, or the old_device text without a device. That name is joined with
            // "-" to the cloud title for mode 0 or the TF title otherwise.
            String secondTitle =
                    (device != null ? (!device.isMultiSplit || mPresenter.subDevice == null ? device
                            .deviceName : mPresenter.subDevice.subDevName) : getString(R.string
                            .old_device))
                            + "-" + getString(backPlayMode == 0 ? R.string.cloud_play_title :
                            R.string.TF_card_play_title);
            mTextTitle.setText(secondTitle);
        }
        // The timeline is reset before loading, so data from the new mode lands on an empty list.
        initCloudEventAndData();
        mPresenter.loadBackPlayMode(backPlayMode);
    }

    /**
     * Only hides the preview and clears its tag, so a landscape tap will not restore it; neither
     * player is touched.
     */
    @Override
    public void stopPlayback() {
        mFlCloudPreviewRoot.setTag(null);
        mFlCloudPreviewRoot.setVisibility(View.GONE);
    }

    /**
     * Start time of the timeline's last normal event.
     */
    @Override
    public long getDuration() {
        return mTimeScaleRecyclerView.getLastNormalEventStartTime();
    }

    /**
     * Moves playback to a time in seconds once events are loaded. presenter.seekToTime is tried
     * first. When it returns false, the Normal event containing the time is used, or on the first
     * run only the next Normal event after it.
     */
    public void autoSeek(long time) {
        if (time > 0) {
            mPresenter.setIndicateTime(time);
            long endTime = mTimeScaleRecyclerView.getEndTime();
            if (!mPresenter.seekToTime(false, time, endTime, dateListView.getCheckedItemPosition())) {
                TimeScaleEvent event = mTimeScaleRecyclerView.findEvent(TimeScaleEventType.Normal, time);
                if (event == null && autoSeekPending) {
                    event = mTimeScaleRecyclerView.findNextEvent(TimeScaleEventType.Normal, time);
                }
                autoSeekPending = false;
                Logger.log(logTag, "autoSeek >>> cameraEvent=" + event);
                if (event != null) {
                    if (mPresenter.getBackPlayMode() == 0) {
                        // Clamps the time into the event. A time within cloudSeekMargin of the end
                        // backs off by the margin, or by the whole duration when that is shorter;
                        // a time before the start jumps to the start. For event 100 to 200, time
                        // 195 becomes 190; for event 100 to 105, time 104 becomes 100.
                        long duration = event.getEndTime() - event.getStartTime();
                        if ((event.getEndTime() - cloudSeekMargin) <= time) {
                            time = event.getEndTime() - (duration < cloudSeekMargin ? duration : cloudSeekMargin);
                            mPresenter.setIndicateTime(time);
                        } else if (event.getStartTime() > time) {
                            time = event.getStartTime();
                            mPresenter.setIndicateTime(time);
                        }
                        // Cloud playback shows the cloud view and the loading bar before the
                        // presenter plays.
                        mSingleVideoPlayView.setVisibility(View.INVISIBLE);
                        mRlPlay.setVisibility(View.INVISIBLE);
                        mFlVideoViewRooter.setVisibility(View.VISIBLE);
                        mVideoView.setVisibility(View.VISIBLE);
                        showVideoLoading();
                    } else if (mPresenter.getBackPlayMode() == 1) {
                        long duration = event.getEndTime() - event.getStartTime();
                        if ((event.getEndTime() - tfSeekMargin) <= time) {
                            time = event.getEndTime() - (duration < tfSeekMargin ? duration : tfSeekMargin);
                        } else if (event.getStartTime() > time) {
                            time = event.getStartTime();
                        }
                        mPresenter.setIndicateTime(time);
                    }
                    // The clamped time becomes the pending time, the timeline moves there and the
                    // presenter plays it. TF mode also restarts the single view's record stream
                    // through restartPlayback.
                    mPresenter.lastOldestTime = time;
                    mTimeScaleRecyclerView.stopScroll();
                    mTimeScaleRecyclerView.moveToTime(time);
                    mPresenter.playAt(time);
                    // TF卡录像模式下开始播放
                    if (mPresenter.getBackPlayMode() == 1) {
                        restartPlayback();
                    }
                } else {
                    // No usable event: the pending time is cleared and a no-data toast shows.
                    mPresenter.lastOldestTime = -1;
                    showToast(getString(R.string.no_video_data));
                }
            }
        } else {
            // 没有指定时间时 定位到当前时间
            if (autoSeekPending) {
                // Only the first run jumps to the current time; later calls without a time leave
                // the timeline where it is.
                mTimeScaleRecyclerView.stopScroll();
                mTimeScaleRecyclerView.moveToTime(System.currentTimeMillis() / 1000);
                mPresenter.lastOldestTime = -1;
            }
            autoSeekPending = false;
        }
    }
}
