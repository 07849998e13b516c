/*
 * Binds NetInfoActivity's view fields to views found under the given root, and wires the back icon
 * to the activity's onClick through a NetInfoBackClickListener; unbind reverses both. Construct it
 * once per layout and call unbind once, since a second call throws. Each required lookup fails at
 * construction with the quoted field description if an id is missing or the view has the wrong
 * type.
 */
package com.zaldefen.ulifeplus.ui.setting.netinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class NetInfoActivity_ViewBinding implements Unbinder {
  private NetInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  private View backView;

  @UiThread
  public NetInfoActivity_ViewBinding(NetInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backView = view;
    view.setOnClickListener(new NetInfoBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mTvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'mTvIp'", TextView.class);
    target.mTvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'mTvGateway'", TextView.class);
    target.mTvNetMask = Utils.findRequiredViewAsType(source, R.id.tv_net_mask, "field 'mTvNetMask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetInfoActivity target = this.target;
    // The target field doubles as a bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mTvIp = null;
    target.mTvGateway = null;
    target.mTvNetMask = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
