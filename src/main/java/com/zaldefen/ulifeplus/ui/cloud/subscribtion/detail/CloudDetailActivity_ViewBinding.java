/*
 * Finds the detail screen's views in the inflated layout and stores them in the activity's fields.
 * It installs click listeners on the snapshot area and the action button, and both listeners route
 * to onViewClicked. The constructor must run before the activity touches any of these fields.
 * unbind reverses this exactly once: it clears the fields and detaches both listeners.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscribtion.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  private CloudDetailActivity target;

  /**
   * The two clickable views are kept here so that unbind can detach their listeners after the
   * activity fields are nulled.
   */
  private View rlDetailView;

  private View btnDetailView;

  @UiThread
  public CloudDetailActivity_ViewBinding(final CloudDetailActivity target, View source) {
    this.target = target;

    // 标题
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // IPC封面图片
    target.mCloudDetailPlayImage = Utils.findRequiredViewAsType(source, R.id.cloud_detail_play_image, "field 'mCloudDetailPlayImage'", ImageView.class);
    // 播放按钮图片
    target.mCloudDetailPlayTag = Utils.findRequiredViewAsType(source, R.id.cloud_detail_play_tag, "field 'mCloudDetailPlayTag'", ImageView.class);
    // The required lookup throws if the id is missing, so the layout must contain every bound id;
    // the string only labels the error.
    View view = Utils.findRequiredView(source, R.id.rl_cloud_detail, "field 'mRlCloudDetail' and method 'onViewClicked'");
    target.mRlCloudDetail = Utils.castView(view, R.id.rl_cloud_detail, "field 'mRlCloudDetail'", RelativeLayout.class);
    rlDetailView = view;
    view.setOnClickListener(new RlDetailClickListener(this, target));
    target.mRecyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recycler_view_detail, "field 'mRecyclerViewDetail'", RecyclerView.class);

    // 按钮，进行服务转移 / 购买/ 续费
    View view3 = Utils.findRequiredView(source, R.id.btn_cloud_detail, "field 'mBtnCloudDetail' and method 'onViewClicked'");
    target.mBtnCloudDetail = Utils.castView(view3, R.id.btn_cloud_detail, "field 'mBtnCloudDetail'", Button.class);
    btnDetailView = view3;
    view3.setOnClickListener(new BtnDetailClickListener(this, target));

    // 服务详情
    target.mRlCloudServiceInfo = Utils.findRequiredViewAsType(source, R.id.rl_cloud_service_info, "field 'mRlCloudServiceInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDetailActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mCloudDetailPlayImage = null;
    target.mCloudDetailPlayTag = null;
    target.mRlCloudDetail = null;
    target.mRecyclerViewDetail = null;
    target.mBtnCloudDetail = null;
    target.mRlCloudServiceInfo = null;

    // Detaching the listeners drops the references they hold back to the activity and this
    // binding.
    rlDetailView.setOnClickListener(null);
    rlDetailView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
  }
}
