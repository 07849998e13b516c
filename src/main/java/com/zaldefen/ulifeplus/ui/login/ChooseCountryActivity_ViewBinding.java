/*
 * Butter Knife binding for ChooseCountryActivity. The constructor finds each required view in
 * source by id and stores it in the matching activity field, and unbind clears those fields again.
 * findRequiredViewAsType fails when a view is missing or has another type, and uses the quoted
 * field name in its message.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.country.SideBar;

public class ChooseCountryActivity_ViewBinding implements Unbinder {
  private ChooseCountryActivity target;

  @UiThread
  public ChooseCountryActivity_ViewBinding(ChooseCountryActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCountryActivity target = this.target;
    // A binding can be unbound once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's references are dropped; these views had no listeners set here, so
    // nothing else needs detaching.
    target.mTextTitle = null;
    target.mRecyclerView = null;
    target.mDialog = null;
    target.mSideBar = null;
    target.mEtSearch = null;
  }
}
