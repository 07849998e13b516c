/*
 * Fills AddLanTipActivity's title and button fields and attaches the button's click listener;
 * unbind clears them. Lookups are required, so a missing id or wrong type throws with a message
 * naming the field.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class AddLanTipActivity_ViewBinding implements Unbinder {
    private AddLanTipActivity target;

    private View btnAddLanView;

    @UiThread
    public AddLanTipActivity_ViewBinding(final AddLanTipActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // One lookup serves both the field and the click listener, and the message names both
        // uses.
        view = Utils.findRequiredView(source, R.id.btn_add_lan, "field 'mBtnAddLan' and method 'onClick'");
        // castView checks the same view is a Button before assigning it.
        target.mBtnAddLan = Utils.castView(view, R.id.btn_add_lan, "field 'mBtnAddLan'", Button.class);
        btnAddLanView = view;
        view.setOnClickListener(new AddLanTipBindingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLanTipActivity target = this.target;
        // Unbinding twice throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mBtnAddLan = null;

        // Removes the listener so the view no longer refers to this binding or the activity.
        btnAddLanView.setOnClickListener(null);
        btnAddLanView = null;
    }
}
