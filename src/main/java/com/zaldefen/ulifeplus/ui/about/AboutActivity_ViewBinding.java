/*
 * Connects AboutActivity's view fields to views in a source hierarchy and sends clicks on two of
 * those views to onViewClicked. The constructor must run before the activity reads the fields.
 * unbind reverses each step and can run only once.
 */
package com.zaldefen.ulifeplus.ui.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * These views are kept only so that unbind can detach the click listeners set on them.
   */
  private View backImgView;

  private View userAgreementView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source, and the description text is
    // used in its error message.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
    // The view found on the line above is cast and reused, so the field and the click listener are
    // on the same instance.
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new BackImgClickListener(this, target));
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.aboutTvAppName = Utils.findRequiredViewAsType(source, R.id.about_tv_appName, "field 'aboutTvAppName'", TextView.class);
    target.aboutTvVersition = Utils.findRequiredViewAsType(source, R.id.about_tv_versition, "field 'aboutTvVersition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_siv_userAgreement, "field 'aboutSivUserAgreement' and method 'onViewClicked'");
    target.aboutSivUserAgreement = Utils.castView(view, R.id.about_siv_userAgreement, "field 'aboutSivUserAgreement'", SettingItemView.class);
    userAgreementView = view;
    view.setOnClickListener(new UserAgreementClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImg = null;
    target.textTitle = null;
    target.aboutTvAppName = null;
    target.aboutTvVersition = null;
    target.aboutSivUserAgreement = null;

    // The listeners hold the activity and this binding, so clearing them removes those references
    // from the views.
    backImgView.setOnClickListener(null);
    backImgView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
