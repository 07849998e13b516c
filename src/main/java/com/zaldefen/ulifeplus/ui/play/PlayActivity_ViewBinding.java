/*
 * Looks up PlayActivity's views inside a source view, stores them in the activity's fields, and
 * attaches one debouncing click action per clickable view, each forwarding to
 * PlayActivity.onClick. The constructor must run on the UI thread before the activity uses those
 * fields. unbind reverses it, nulling every field it set and detaching every listener it attached.
 * The seven clickable views are also kept here so that unbind can reach them, including back_img
 * and tv_modify_psw, for which the activity itself has no field.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.DirectionControlView;
import com.zaldefen.ulifeplus.views.ForceVisibleImageView;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;

public class PlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null in unbind, which is how a second unbind call is
   * detected.
   */
  private PlayActivity target;

  /**
   * Views that received click listeners, held so unbind can clear them; all are non-null between
   * construction and unbind.
   */
  private View recordView;

  private View audioView;

  private View qualityView;

  private View captureView;

  private View soothingMusicView;

  private View backView;

  private View modifyPswView;

  /**
   * Each findRequired call throws when the id is missing or the view has the wrong type, naming
   * the field in the message. A layout that drops any of these ids therefore fails here, not later
   * with a null field.
   */
  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mSingleVideoPlayView = Utils.findRequiredViewAsType(source, R.id.single_video_play_view, "field 'mSingleVideoPlayView'", SingleVideoPlayView.class);
    // Views that are both stored and clicked are found once as a plain View, cast separately, and
    // kept in a field here for unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_record, "field 'mIbtnRecord' and method 'onClick'");
    target.mIbtnRecord = Utils.castView(view, R.id.ibtn_record, "field 'mIbtnRecord'", ImageButton.class);
    recordView = view;
    view.setOnClickListener(new RecordClickAction(this, target));
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_audio, "field 'mIbtnAudio' and method 'onClick'");
    target.mIbtnAudio = Utils.castView(view, R.id.ibtn_audio, "field 'mIbtnAudio'", ImageButton.class);
    audioView = view;
    view.setOnClickListener(new AudioClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.ibtn_quality, "field 'mIbtnQuality' and method 'onClick'");
    target.mIbtnQuality = Utils.castView(view, R.id.ibtn_quality, "field 'mIbtnQuality'", ImageButton.class);
    qualityView = view;
    view.setOnClickListener(new QualityClickAction(this, target));
    target.mIbtnTalk = Utils.findRequiredViewAsType(source, R.id.ibtn_talk, "field 'mIbtnTalk'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibtn_capture, "field 'mIbtnCapture' and method 'onClick'");
    target.mIbtnCapture = Utils.castView(view, R.id.ibtn_capture, "field 'mIbtnCapture'", ImageButton.class);
    captureView = view;
    view.setOnClickListener(new CaptureClickAction(this, target));
    target.mRlPlayCtrlAtc = Utils.findRequiredViewAsType(source, R.id.rl_play_ctrl_atc, "field 'mRlPlayCtrlAtc'", LinearLayout.class);
    target.mDirectionControlView = Utils.findRequiredViewAsType(source, R.id.direction_control_view, "field 'mDirectionControlView'", DirectionControlView.class);
    target.mTalkStatusView = Utils.findRequiredViewAsType(source, R.id.talk_status_view, "field 'mTalkStatusView'", TalkSendStatusView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_soothingMusic, "field 'mIvSoothingMusic' and method 'onClick'");
    target.mIvSoothingMusic = Utils.castView(view, R.id.iv_soothingMusic, "field 'mIvSoothingMusic'", ForceVisibleImageView.class);
    soothingMusicView = view;
    view.setOnClickListener(new SoothingMusicClickAction(this, target));
    target.mTvDevStatus = Utils.findRequiredViewAsType(source, R.id.tv_dev_status, "field 'mTvDevStatus'", TextView.class);
    target.mTvVideoQuality = Utils.findRequiredViewAsType(source, R.id.tv_video_quality, "field 'mTvVideoQuality'", TextView.class);
    // back_img and tv_modify_psw only get listeners; the activity is given no field for them.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new BackClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_modify_psw, "method 'onClick'");
    modifyPswView = view;
    view.setOnClickListener(new ModifyPswClickAction(this, target));
  }

  /**
   * Clears the activity's fields first, then removes each click listener so the views stop
   * referencing actions that hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mSingleVideoPlayView = null;
    target.mIbtnRecord = null;
    target.mRlPlay = null;
    target.mIbtnAudio = null;
    target.mIbtnQuality = null;
    target.mIbtnTalk = null;
    target.mIbtnCapture = null;
    target.mRlPlayCtrlAtc = null;
    target.mDirectionControlView = null;
    target.mTalkStatusView = null;
    target.mToolBar = null;
    target.mRlContent = null;
    target.mIvSoothingMusic = null;
    target.mTvDevStatus = null;
    target.mTvVideoQuality = null;

    // Listener removal uses the view fields kept here, since back_img and tv_modify_psw were never
    // stored on the activity.
    recordView.setOnClickListener(null);
    recordView = null;
    audioView.setOnClickListener(null);
    audioView = null;
    qualityView.setOnClickListener(null);
    qualityView = null;
    captureView.setOnClickListener(null);
    captureView = null;
    soothingMusicView.setOnClickListener(null);
    soothingMusicView = null;
    backView.setOnClickListener(null);
    backView = null;
    modifyPswView.setOnClickListener(null);
    modifyPswView = null;
  }
}
