/*
 * Binds the views of the recordings screen to fields of the activity and routes their clicks to
 * its onClick, after the superclass has bound the shared video view. Clickable views are kept in
 * fields so that unbind can remove their listeners. unbind then nulls every field before handing
 * off to the superclass. A second unbind throws, because the target is cleared on the first call.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.media.player.SingleVideoPlayView;
import com.zaldefen.ulifeplus.R;

public class TFMessageActivityCM_ViewBinding extends TFMessageActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a repeated call.
   */
  private TFMessageActivityCM target;

  /**
   * Views with click listeners are held only so unbind can detach them; there is one per clickable
   * id.
   */
  private View viewIvDate;

  private View viewRightText;

  private View viewIvNext;

  private View viewBtnSelectAll;

  private View viewIvPrevious;

  private View viewBtnDelete;

  private View viewTvDate;

  @UiThread
  public TFMessageActivityCM_ViewBinding(TFMessageActivityCM target, View source) {
    // The superclass binds mVideoView before the fields below are looked up.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing from the layout, so each id here
    // must exist in the layout being bound.
    target.lv_record = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lv_record'", ListView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    viewRightText = view;
    // DebouncingOnClickListener drops a second click that arrives before the main loop re-enables
    // clicks, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_date_select = Utils.findRequiredViewAsType(source, R.id.ll_date_select, "field 'll_date_select'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'iv_date' and method 'onClick'");
    target.iv_date = Utils.castView(view, R.id.iv_date, "field 'iv_date'", ImageView.class);
    viewIvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'iv_previous' and method 'onClick'");
    target.iv_previous = Utils.castView(view, R.id.iv_previous, "field 'iv_previous'", ImageView.class);
    viewIvPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'iv_next' and method 'onClick'");
    target.iv_next = Utils.castView(view, R.id.iv_next, "field 'iv_next'", ImageView.class);
    viewIvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSingleVideoPlayView = Utils.findRequiredViewAsType(source, R.id.single_video_play_view, "field 'mSingleVideoPlayView'", SingleVideoPlayView.class);
    target.mFlVideoViewRooter = Utils.findRequiredViewAsType(source, R.id.fl_videoViewRooter, "field 'mFlVideoViewRooter'", FrameLayout.class);
    target.mSwipeRefreshLay = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_lay, "field 'mSwipeRefreshLay'", SwipeRefreshLayout.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", FrameLayout.class);
    // The delete and select-all buttons get listeners but no activity field; onClick tells them
    // apart by id.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
    view = Utils.findRequiredView(source, R.id.btn_select_all, "method 'onClick'");
    viewBtnSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
  @Override
  public void doClick(View p0) {
    target.onClick(p0);
  }
});
  }

  @Override
  public void unbind() {
    // Copying the target to a local variable and nulling the field first makes any later unbind
    // call fail fast.
    TFMessageActivityCM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_record = null;
    target.mRightText = null;
    target.ll_edit = null;
    target.tv_date = null;
    target.ll_date_select = null;
    target.tv_no_data = null;
    target.iv_date = null;
    target.iv_previous = null;
    target.iv_next = null;
    target.mSingleVideoPlayView = null;
    target.mFlVideoViewRooter = null;
    target.mSwipeRefreshLay = null;
    target.mRlPlay = null;

    // Listeners are removed so the views stop holding anonymous classes that reference the
    // activity.
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewIvDate.setOnClickListener(null);
    viewIvDate = null;
    viewIvPrevious.setOnClickListener(null);
    viewIvPrevious = null;
    viewIvNext.setOnClickListener(null);
    viewIvNext = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
    viewBtnSelectAll.setOnClickListener(null);
    viewBtnSelectAll = null;

    // The superclass clears mVideoView last.
    super.unbind();
  }
}
