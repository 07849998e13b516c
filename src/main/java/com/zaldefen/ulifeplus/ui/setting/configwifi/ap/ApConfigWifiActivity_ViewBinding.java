/*
 * Binds ApConfigWifiActivity's views into its fields and routes debounced clicks on the add button
 * to the activity's onClick. The one-argument constructor binds against the activity's window
 * decor view, while the two-argument form takes any root view. unbind nulls every field and
 * detaches the click listener. It throws if called twice, because target is cleared on the first
 * call.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.ap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class ApConfigWifiActivity_ViewBinding implements Unbinder {
  private ApConfigWifiActivity target;

  private View btnQrAddView;

  @UiThread
  public ApConfigWifiActivity_ViewBinding(ApConfigWifiActivity target) {
    // The decor view holds the whole window content, so every id here can be found from it once
    // the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApConfigWifiActivity_ViewBinding(final ApConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // The button is both a field and a click target, so it is looked up once and then cast. The
    // raw view is kept so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_qr_add, "field 'mBtnQrAdd' and method 'onClick'");
    target.mBtnQrAdd = Utils.castView(view, R.id.btn_qr_add, "field 'mBtnQrAdd'", Button.class);
    btnQrAddView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled, which keeps a double tap from calling startScan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddQrGif = Utils.findRequiredViewAsType(source, R.id.add_qr_gif, "field 'mAddQrGif'", GifView.class);
    target.mBsvWifiStep1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
    target.mBsvWifiStep2 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
    target.mBsvWifiStep3 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
    target.mBsvWifiStep4 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_4, "field 'mBsvWifiStep4'", BindStatusView.class);
    target.mTvQrStatus = Utils.findRequiredViewAsType(source, R.id.tv_qr_status, "field 'mTvQrStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApConfigWifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mBtnQrAdd = null;
    target.mAddQrGif = null;
    target.mBsvWifiStep1 = null;
    target.mBsvWifiStep2 = null;
    target.mBsvWifiStep3 = null;
    target.mBsvWifiStep4 = null;
    target.mTvQrStatus = null;

    // Only the button was given a listener, so it is the only view that needs detaching.
    btnQrAddView.setOnClickListener(null);
    btnQrAddView = null;
  }
}
