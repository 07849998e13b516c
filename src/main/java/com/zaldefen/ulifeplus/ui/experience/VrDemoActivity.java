/*
 * Plays a demo clip in a VrVideoView, the 360 clip for type 1 and the 180 clip otherwise, and
 * offers a two-page control pager plus three popups for mounting and display modes.
 * initEventAndData starts the decoder and builds pages and popups, then plays the cached clip from
 * the download folder or fetches it with OkGo and plays it from VideoDownloadCallback. Decoded
 * YUV420 frames arrive in decCallBack and are rendered with the current displayMode and cruiseOn.
 * Touches on mode items set displayMode and render an empty frame-sized buffer with the last flag
 * true; every release sets displayMode back to -1 and renders once more.
 */
package com.zaldefen.ulifeplus.ui.experience;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.goscam.weights.CustomPopWindow;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.gl.VrVideoView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.pager.ListPagerAdapter;
import com.zaldefen.ulifeplus.util.ActivityUtils;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.DisplayUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.player.AvCodec;
import app.platform.session.AppConfig;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;

public class VrDemoActivity extends BaseActivity implements AvPlayerCodec.OnDecCallBack, AvPlayerCodec.OnRecCallBack, View.OnClickListener, View.OnTouchListener {

    TextView    textTitle;
    VrVideoView mVideoView;
    ViewPager   mViewpager;
    ImageView   mCusorImg;
    TextView    mRecordTv;
    TextView    mSpeakTv;
    TextView    mPhoneTv;
    FrameLayout mVideoLayout;

    private CustomPopWindow showPopup;
    private CustomPopWindow sidePopup;
    private CustomPopWindow modePopup;
    private ImageView modeOneImg;
    private ImageView modeTwoImg;
    private ImageView modeThreeImg;
    private ImageView modeFourImg;
    private ImageView showOneImg;
    private ImageView showTwoImg;
    private ImageView hoistImg;
    private ImageView sideImg;
    private TextView voiceTv;
    private TextView cruiseTv;
    private TextView modeTv;
    private TextView showTv;
    private TextView playbackTv;
    private TextView definitionTv;
    private ListPagerAdapter pagerAdapter;
    private List<View> pageViews = new ArrayList<>();
    /**
     * Created in initAvCodec and released in onDestroy. CheckDownloadRunnable also uses it to take
     * the thumbnail snapshot.
     */
    AvCodec avCodec;
    /** The phone's download folder (/storage/emulated/0/download/ on most phones). */
    final String downloadDir = Environment.getExternalStorageDirectory() + "/download/";
    /**
     * 0 or 1. It starts from type (1 gives 0) and changes on hoist or side touches, and it decides
     * which popup show_tv opens and whether show_two picks display mode 6 or 2.
     */
    private int videoType;
    /**
     * From the "type" extra, defaulting to 1. A value of 1 selects the 360 clip and v360 snapshot,
     * and any other value the 180 clip and v180.
     */
    int type;
    /**
     * Passed to every render call, including decoded frames in decCallBack. onTouch and
     * handleCruiseTouch reset it to -1 on each release, so frames decoded after a release render
     * with -1.
     */
    public int displayMode = -1;
    /**
     * Flipped on each press of cruise_tv and passed to every render call.
     */
    public boolean cruiseOn = true;

    private void initPopups() {
        // The show popup is opened for videoType 0 and holds four display-mode items. The side
        // popup is for videoType 1 with two items, and the mode popup holds the hoist and side
        // mounting choices. The image fields found here must be set before bindTouchListeners and
        // updateShowSelection dereference them.
        View showPopView = getLayoutInflater().inflate(R.layout.show_pop, null);
        showPopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setTouchable(true)
                .setView(showPopView)
                .create();
        modeOneImg = ButterKnife.findById(showPopView, R.id.mode_one);
        modeTwoImg = ButterKnife.findById(showPopView, R.id.mode_two);
        modeThreeImg = ButterKnife.findById(showPopView, R.id.mode_three);
        modeFourImg = ButterKnife.findById(showPopView, R.id.mode_four);

        View sidePopView = getLayoutInflater().inflate(R.layout.side_pop, null);
        sidePopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(sidePopView)
                .create();

        showOneImg = ButterKnife.findById(sidePopView, R.id.show_one);
        showTwoImg = ButterKnife.findById(sidePopView, R.id.show_two);

        View modePopView = getLayoutInflater().inflate(R.layout.mode_pop, null);
        modePopup = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(modePopView)
                .create();

        hoistImg = ButterKnife.findById(modePopView, R.id.hoist_img);
        sideImg = ButterKnife.findById(modePopView, R.id.side_img);
    }

    private void initPageViews() {
        View pageView1 = getLayoutInflater().inflate(R.layout.vr_page_one, null);
        View pageView2 = getLayoutInflater().inflate(R.layout.vr_page_two, null);
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        // Page one carries voice, cruise, mode and show, and page two carries playback and
        // definition. cruiseTv gets no click listener here because bindTouchListeners gives it a
        // touch listener.
        ButterKnife.bind(pageView1);
        ButterKnife.bind(pageView2);
        voiceTv = ButterKnife.findById(pageView1, R.id.voice_tv);
        cruiseTv = ButterKnife.findById(pageView1, R.id.cruise_tv);
        modeTv = ButterKnife.findById(pageView1, R.id.mode_tv);
        showTv = ButterKnife.findById(pageView1, R.id.show_tv);

        playbackTv = ButterKnife.findById(pageView2, R.id.playback_tv);
        definitionTv = ButterKnife.findById(pageView2, R.id.definition_tv);
        voiceTv.setOnClickListener(this);
        modeTv.setOnClickListener(this);
        showTv.setOnClickListener(this);
        playbackTv.setOnClickListener(this);
        definitionTv.setOnClickListener(this);

        pagerAdapter = new ListPagerAdapter(pageViews);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.addOnPageChangeListener(new PageChangeListener(this));

        // Cruise and show stay disabled until playVideo enables them, so neither works before a
        // clip is playing.
        cruiseTv.setEnabled(false);
        showTv.setEnabled(false);
    }

    public static void startVrDemo(Context context, int type){
        // Starts VrDemoActivityCM with the chosen type in the "type" extra, the same key this
        // class's getIntentExtras reads.
        Intent intent = new Intent(context, VrDemoActivityCM.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private int initialMode = 0;

    // Press toggles cruising; release resets the display mode.
    private void handleCruiseTouch(final MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The size of one YUV420 frame is width times height times 3/2: 1920x1080 gives
                // 3,110,400 bytes. allocate returns it zero-filled. The render on press uses
                // cruiseOn before it is toggled below.
                int lineSize = VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2;
                ByteBuffer buffer = ByteBuffer.allocate(lineSize);
                mVideoView.render(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        displayMode, cruiseOn, true);
                // onTouch renders again for this same event after this method returns, by then
                // with the toggled cruiseOn.
                if (cruiseOn) {
                    cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cruise_off, 0, 0);
                    cruiseOn = false;
                } else {
                    cruiseTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_cruise_on, 0, 0);
                    cruiseOn = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                displayMode = -1;
                int lineSize2 = VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2;
                ByteBuffer byteBuffer2 = ByteBuffer.allocate(lineSize2);
                mVideoView.render(byteBuffer2, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        displayMode, cruiseOn, true);
                break;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListeners() {
        // These are touch listeners, not click listeners, so onTouch sees both press and release.
        // This must run after initPageViews and initPopups, whose fields it uses.
        cruiseTv.setOnTouchListener(this);
        modeOneImg.setOnTouchListener(this);
        modeTwoImg.setOnTouchListener(this);
        modeThreeImg.setOnTouchListener(this);
        modeFourImg.setOnTouchListener(this);

        hoistImg.setOnTouchListener(this);
        sideImg.setOnTouchListener(this);

        showOneImg.setOnTouchListener(this);
        showTwoImg.setOnTouchListener(this);
    }

    private void checkDownload(String url, String fileName) {
        // The cache is keyed by file name alone: type 1 looks for downloadDir plus "360.h264". A
        // hit plays at once, and a miss shows the loading indicator and downloads to that same
        // path.
        File file = new File(downloadDir + fileName);
        if (file.exists()) {
            playVideo(downloadDir + fileName);
        } else {
            showLoaing();
            // Tagging the request with this activity groups it in OkGo. VideoDownloadCallback
            // writes the file to downloadDir/fileName and plays it from there on success.
            OkGo.<File>get(url)
                    .tag(this)
                    .execute(new VideoDownloadCallback(this, downloadDir, fileName, fileName));
        }
    }

    @Override
    public void onClick(View v) {
        // The negative y offsets move each popup up by the anchor's height plus its own, from its
        // drop-down spot to above the button. The show popup gets an extra 10 dp gap. Any id other
        // than show_tv and mode_tv does nothing.
        switch (v.getId()) {
            case R.id.show_tv:
                if (videoType == 0) {
                    showPopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + showPopup.getHeight() + AppUtils.dpToPx(this, 10.0F)));
                } else {
                    sidePopup.showAsDropDown(showTv, 0, -(showTv.getHeight() + sidePopup.getHeight()));
                }
                break;
            case R.id.mode_tv:
                modePopup.showAsDropDown(modeTv, 0, -(modeTv.getHeight() + modePopup.getHeight()));
                break;

        }
    }

    /**
     * Type 0 (hoist) gives modeTv the install-down icon with 9 dp padding, and type 1 (side) the
     * side icon with 5 dp. Any other type only resets the two popup images.
     */
    private void updateModeTab(int type) {
        hoistImg.setImageResource(R.drawable.icon_install_down);
        sideImg.setImageResource(R.drawable.icon_install_side);
        switch (type) {
            case 0:
                hoistImg.setImageResource(R.drawable.icon_install_down);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_install_down, 0, 0);
                modeTv.setCompoundDrawablePadding(AppUtils.dpToPx(this, 9));
                break;
            case 1:
                sideImg.setImageResource(R.drawable.icon_install_side);
                modeTv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_install_side, 0, 0);
                modeTv.setCompoundDrawablePadding(AppUtils.dpToPx(this, 5));
                break;
        }
    }

    private void updateShowSelection(int selection) {
        // All six popup icons are first reset to their unselected look, so exactly one selection
        // shows afterwards.
        modeOneImg.setImageResource(R.drawable.icon_display_selected1);
        modeTwoImg.setImageResource(R.drawable.icon_cylinder_normal);
        modeThreeImg.setImageResource(R.drawable.icon_double_screens_normal);
        modeFourImg.setImageResource(R.drawable.icon_four_screens_normal);

        showOneImg.setImageResource(R.drawable.icon_display_selected1);
        showTwoImg.setImageResource(R.drawable.icon_sector_normal);

        int resId = 0;
        int paddingRes = 5;
        // 1 marks both mode_one and show_one, 2 to 4 mark the 360 popup items, and 5 marks
        // show_two. Padding is 5 dp for 1 and 2 and 11 dp for 3 to 5. Any other value returns
        // after the reset, leaving showTv unchanged.
        switch (selection) {
            case 1:
                modeOneImg.setImageResource(R.drawable.icon_display_selected);
                resId = R.drawable.icon_display_selected;
                showOneImg.setImageResource(resId);
                break;
            case 2:
                modeTwoImg.setImageResource(R.drawable.icon_cylinder_selected);
                resId = R.drawable.icon_cylinder_selected;
                break;
            case 3:
                modeThreeImg.setImageResource(R.drawable.icon_double_screens_selected);
                resId = R.drawable.icon_double_screens_selected;
                paddingRes = 11;
                break;
            case 4:
                modeFourImg.setImageResource(R.drawable.icon_four_screens_selected);
                resId = R.drawable.icon_four_screens_selected;
                paddingRes = 11;
                break;
            case 5:
                showTwoImg.setImageResource(R.drawable.icon_sector_selected);
                resId = R.drawable.icon_sector_selected;
                paddingRes = 11;
                break;
            default:
                return;
        }
        showTv.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
        showTv.setCompoundDrawablePadding(AppUtils.dpToPx(this, paddingRes));
    }

    @Override
    protected void getIntentExtras(Intent data) {
        // A missing extra gives 1, so the activity falls back to the 360 demo.
        type = data.getIntExtra("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vrdemo;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The decoder must start before any playback, and pages and popups must exist before
        // checkDownload. On a cache hit, checkDownload calls playVideo synchronously, which
        // enables cruiseTv and showTv; updateShowSelection, updateModeTab and bindTouchListeners
        // also dereference those views.
        ActivityUtils.setupWindow(this);
        initAvCodec();
        initPageViews();
        initPopups();
        mVideoView.setCorrectMode(1);
        // Type 1 passes -1 to setViewSize and uses hoist mounting (videoType 0). Any other type
        // passes 5 and uses side mounting (videoType 1).
        if (type == 1) {
            mVideoView.setViewSize(-1, DisplayUtils.getScreenWidth(this));
            videoType = 0;
            textTitle.setText("VR-360");
            // The clip comes from the first configured server address and is cached as "360.h264".
            checkDownload("http://" + AppConfig.getInstance().getServer(0).address + "/H264/kk_stream_chn0_5.h264", "360.h264");
            updateShowSelection(1);
            updateModeTab(0);
        } else {
            mVideoView.setViewSize(5, DisplayUtils.getScreenWidth(this));
            videoType = 1;
            textTitle.setText("VR-180");
            // The 180 clip is cached as "180.h264", so the two demos never share a local file.
            checkDownload("http://" + AppConfig.getInstance().getServer(0).address + "/H264/stream_chn0_1.h264", "180.h264");
            updateShowSelection(1);
            updateModeTab(1);
        }
        bindTouchListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback stops first, then the decoder, which is then released, and the video view is
        // released last.
        avCodec.stopPlayFile();
        avCodec.stop();
        AvPlayerCodec.setOnEncCallBack(null);
        avCodec.release();
        mVideoView.release();
        if (pageViews != null) {
            pageViews.clear();
            pageViews = null;
        }
        // Removing all pending callbacks drops a CheckDownloadRunnable still queued from
        // playVideo, so it cannot call snapshot on the released codec.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the activity pause to the GL view so it stops rendering while hidden; onResume
        // below resumes it.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.resume();
    }

    /**
     * vr回调视频数据
     */
    @Override
    public void decCallBack(FrameType frameType, byte[] data, int length, int width, int height, int pst, int frameRate, int code, int type, String sn) {
        // Only YUV420 frames are drawn; any other frame type is ignored. The width and height are
        // stored in VrVideoView's static fields so touch handlers can size their empty buffers.
        // ByteBuffer.wrap shares data rather than copying it.
        if (FrameType.YUV420 == frameType) {
            VrVideoView.frameWidth = width;
            VrVideoView.frameHeight = height;
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            mVideoView.render(byteBuffer, width, height, displayMode, cruiseOn, false);
        }
    }

    public void initAvCodec() {
        // The order is init, register the decode callback, then start(0). Frames can reach
        // decCallBack only after the callback is set.
        avCodec = new AvCodec();
        avCodec.init();
        avCodec.setOnDecCallBack(this);
        avCodec.start(0);
    }

    @Override
    public void recCallBack(RecordInfo recordInfo, long l, long l1) {

    }

    /**
     * 播放视频
     */
    public void playVideo(String url) {
        // This is reached either straight from checkDownload on a cache hit or from
        // VideoDownloadCallback.onSuccess after a download. It enables the controls disabled in
        // initPageViews.
        avCodec.playFile(url, true, 110);
        cruiseTv.setEnabled(true);
        showTv.setEnabled(true);
        mVideoView.setVisibility(View.VISIBLE);
        // Waits one second before the thumbnail snapshot, via CheckDownloadRunnable.
        mHandler.postDelayed(new CheckDownloadRunnable(this), 1000);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // consumed is reset on every event and set true only for show_two.
        VrVideoView.consumed = false;
        // Mapping from view to displayMode: mode_one 0, mode_two 1, mode_three 3, mode_four 4,
        // show_one 5, and show_two 6 when videoType is 1, else 2. Hoist and side change only
        // videoType and the mode tab icons.
        switch (v.getId()) {
            case R.id.cruise_tv:
                handleCruiseTouch(event);
                break;
            case R.id.hoist_img:
                updateModeTab(0);
                videoType = 0;
                break;
            case R.id.side_img:
                updateModeTab(1);
                videoType = 1;
                break;

            case R.id.mode_one:
                updateShowSelection(1);
                displayMode = 0;
                break;
            case R.id.mode_two:
                updateShowSelection(2);
                displayMode = 1;
                break;
            case R.id.mode_three:
                updateShowSelection(3);
                displayMode = 3;
                break;
            case R.id.mode_four:
                updateShowSelection(4);
                displayMode = 4;
                break;
            case R.id.show_one:
                updateShowSelection(1);
                displayMode = 5;
                break;
            case R.id.show_two:
                VrVideoView.consumed = true;
                updateShowSelection(5);
                if (videoType == 1)
                    displayMode = 6;
                else
                    displayMode = 2;
                break;
        }

        // A touch on mode_three sets displayMode to 3 and renders on press. On release the first
        // switch sets 3 again, and this one sets -1 and renders. Returning true keeps the gesture
        // with this view, so the release arrives.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int lineSize = VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2;
                ByteBuffer buffer = ByteBuffer.allocate(lineSize);
                mVideoView.render(buffer, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        displayMode, cruiseOn, true);
                break;
            case MotionEvent.ACTION_UP:
                displayMode = -1;
                int lineSize2 = VrVideoView.frameWidth * VrVideoView.frameHeight * 3 / 2;
                ByteBuffer byteBuffer2 = ByteBuffer.allocate(lineSize2);
                mVideoView.render(byteBuffer2, VrVideoView.frameWidth, VrVideoView.frameHeight,
                        displayMode, cruiseOn, true);
                break;
        }
        return true;

    }
}
