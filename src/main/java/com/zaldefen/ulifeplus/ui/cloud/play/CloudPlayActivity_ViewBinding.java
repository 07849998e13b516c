/*
 * Binds CloudPlayActivity's layout views to its fields and wires click listeners, then tears all
 * of it down again. The constructor looks up each view by resource id under the source view and
 * stores it on the target. For clickable views it also keeps the raw View in a private field, so
 * that unbind can detach the listener later. unbind nulls the target's view fields and clears each
 * kept view's listener. It clears its own target first, so a second call throws. The constructor
 * runs on the UI thread and must come before unbind.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosCloudVideoView;
import com.zaldefen.ulifeplus.views.timescale.view.TimeScaleRecyclerView;

public class CloudPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as its already-cleared marker.
   */
  private CloudPlayActivity target;

  /**
   * Each view* field holds a clicked view only so that unbind can remove its listener; all of them
   * are set once, in the constructor.
   */
  private View viewTvDate;

  private View viewFlCloudPreviewRoot;

  private View viewBtnCloudPlayVideoCut;

  private View viewBtnCloudPlayAudio;

  private View viewBtnCloudPlayCapture;

  private View viewIvCloudAd;

  private View viewFlPlayRooter;

  private View viewIvBackward;

  private View viewIvForward;

  @UiThread
  public CloudPlayActivity_ViewBinding(final CloudPlayActivity target, View source) {
    this.target = target;

    // Reused holder for views that need both a typed field and a listener: each lookup result is
    // cast, stored and given its listener before the holder is overwritten.
    View view;
    // findRequiredViewAsType throws when the id is missing under source or the view has another
    // type, and the quoted string names the field in that error.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mSingleVideoPlayView = Utils.findRequiredViewAsType(source, R.id.single_video_play_view, "field 'mSingleVideoPlayView'", SingleVideoPlayView.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", FrameLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mFlPlayBottomContent = Utils.findRequiredViewAsType(source, R.id.fl_play_bottom_content, "field 'mFlPlayBottomContent'", FrameLayout.class);
    target.mRlDevSwitch = Utils.findRequiredViewAsType(source, R.id.rl_dev_switch, "field 'mRlDevSwitch'", RelativeLayout.class);
    target.mTvCameraStatus = Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'mTvCameraStatus'", TextView.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", GosCloudVideoView.class);
    // Clickable views take two steps: findRequiredView fetches the raw view, and castView
    // type-checks it for the field, so the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    // Each listener is built with this binding and the target activity.
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.mTimeScaleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerTimeScaleView, "field 'mTimeScaleRecyclerView'", TimeScaleRecyclerView.class);
    target.mCloudPreview = Utils.findRequiredViewAsType(source, R.id.iv_cloudPreview, "field 'mCloudPreview'", ImageView.class);
    target.mTvCloudPreviewTime = Utils.findRequiredViewAsType(source, R.id.tv_cloudPreviewTime, "field 'mTvCloudPreviewTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_cloudPreviewRoot, "field 'mFlCloudPreviewRoot' and method 'onClick'");
    target.mFlCloudPreviewRoot = Utils.castView(view, R.id.fl_cloudPreviewRoot, "field 'mFlCloudPreviewRoot'", FrameLayout.class);
    viewFlCloudPreviewRoot = view;
    view.setOnClickListener(new SelectAllClickListener(this, target));
    target.mImageView_cloudPreviewPlayVideo = Utils.findRequiredViewAsType(source, R.id.imageView_cloudPreviewPlayVideo, "field 'mImageView_cloudPreviewPlayVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_video_cut, "field 'mBtnCloudPlayVideoCut' and method 'onClick'");
    target.mBtnCloudPlayVideoCut = Utils.castView(view, R.id.btn_cloud_play_video_cut, "field 'mBtnCloudPlayVideoCut'", Button.class);
    viewBtnCloudPlayVideoCut = view;
    view.setOnClickListener(new DeleteClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_audio, "field 'mBtnCloudPlayAudio' and method 'onClick'");
    target.mBtnCloudPlayAudio = Utils.castView(view, R.id.btn_cloud_play_audio, "field 'mBtnCloudPlayAudio'", Button.class);
    viewBtnCloudPlayAudio = view;
    view.setOnClickListener(new device(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cloud_play_capture, "field 'mBtnCloudPlayCapture' and method 'onClick'");
    target.mBtnCloudPlayCapture = Utils.castView(view, R.id.btn_cloud_play_capture, "field 'mBtnCloudPlayCapture'", Button.class);
    viewBtnCloudPlayCapture = view;
    view.setOnClickListener(new FileListAdapter(this, target));
    target.mFlVideoViewRooter = Utils.findRequiredViewAsType(source, R.id.fl_videoViewRooter, "field 'mFlVideoViewRooter'", FrameLayout.class);
    target.mLlTimeControlView = Utils.findRequiredViewAsType(source, R.id.ll_timeControlView, "field 'mLlTimeControlView'", LinearLayout.class);
    target.mLlBtnRooter = Utils.findRequiredViewAsType(source, R.id.ll_btnRooter, "field 'mLlBtnRooter'", LinearLayout.class);
    target.mPreviewProgressBar = Utils.findRequiredViewAsType(source, R.id.previewProgressBar, "field 'mPreviewProgressBar'", ProgressBar.class);
    target.mVvProgressBar = Utils.findRequiredViewAsType(source, R.id.vvProgressBar, "field 'mVvProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_cloud_ad, "field 'mImageViewCloudAd' and method 'onClick'");
    target.mImageViewCloudAd = Utils.castView(view, R.id.iv_cloud_ad, "field 'mImageViewCloudAd'", ImageView.class);
    viewIvCloudAd = view;
    view.setOnClickListener(new CloudAdClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_playRooter, "field 'mFlPlayRooter' and method 'onClick'");
    target.mFlPlayRooter = Utils.castView(view, R.id.fl_playRooter, "field 'mFlPlayRooter'", FrameLayout.class);
    viewFlPlayRooter = view;
    view.setOnClickListener(new PlayRooterClickListener(this, target));
    target.mLlTimeScaleRooter = Utils.findRequiredViewAsType(source, R.id.ll_timeScaleRooter, "field 'mLlTimeScaleRooter'", LinearLayout.class);
    // The backward and forward arrows get only a listener, with no activity field, so
    // viewIvBackward and viewIvForward are the only references kept to them here.
    view = Utils.findRequiredView(source, R.id.iv_backward, "method 'onClick'");
    viewIvBackward = view;
    view.setOnClickListener(new BackwardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_forward, "method 'onClick'");
    viewIvForward = view;
    view.setOnClickListener(new ForwardClickListener(this, target));
  }

  /**
   * Valid once per constructor call; a second call finds target null and throws
   * IllegalStateException. Because this.target is cleared before the field writes, the guard still
   * holds if a later line throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field that the constructor set, so the target no longer points at these
    // views.
    target.mTextTitle = null;
    target.mSingleVideoPlayView = null;
    target.mRlPlay = null;
    target.mToolBar = null;
    target.mFlPlayBottomContent = null;
    target.mRlDevSwitch = null;
    target.mTvCameraStatus = null;
    target.mVideoView = null;
    target.tv_date = null;
    target.mTimeScaleRecyclerView = null;
    target.mCloudPreview = null;
    target.mTvCloudPreviewTime = null;
    target.mFlCloudPreviewRoot = null;
    target.mImageView_cloudPreviewPlayVideo = null;
    target.mBtnCloudPlayVideoCut = null;
    target.mBtnCloudPlayAudio = null;
    target.mBtnCloudPlayCapture = null;
    target.mFlVideoViewRooter = null;
    target.mLlTimeControlView = null;
    target.mLlBtnRooter = null;
    target.mPreviewProgressBar = null;
    target.mVvProgressBar = null;
    target.mImageViewCloudAd = null;
    target.mFlPlayRooter = null;
    target.mLlTimeScaleRooter = null;

    // Listeners are removed before the kept views are dropped; each listener was built with this
    // binding and the target, so leaving it set would keep both reachable from the view.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewFlCloudPreviewRoot.setOnClickListener(null);
    viewFlCloudPreviewRoot = null;
    viewBtnCloudPlayVideoCut.setOnClickListener(null);
    viewBtnCloudPlayVideoCut = null;
    viewBtnCloudPlayAudio.setOnClickListener(null);
    viewBtnCloudPlayAudio = null;
    viewBtnCloudPlayCapture.setOnClickListener(null);
    viewBtnCloudPlayCapture = null;
    viewIvCloudAd.setOnClickListener(null);
    viewIvCloudAd = null;
    viewFlPlayRooter.setOnClickListener(null);
    viewFlPlayRooter = null;
    viewIvBackward.setOnClickListener(null);
    viewIvBackward = null;
    viewIvForward.setOnClickListener(null);
    viewIvForward = null;
  }
}
