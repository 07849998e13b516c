/*
 * Fills AddLanActivity's view fields from the inflated layout and attaches the click listener of
 * btn_qr_add; unbind undoes both. Every lookup is required: a missing id or wrong view type
 * throws, and the description string names the field or method involved.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddLanActivity_ViewBinding implements Unbinder {
    private AddLanActivity target;

    /**
     * Kept so unbind can detach the listener later.
     */
    private View btnQrAddView;

    @UiThread
    public AddLanActivity_ViewBinding(final AddLanActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mAddQrGif = Utils.findRequiredViewAsType(source, R.id.add_qr_gif, "field 'mAddQrGif'", GifView.class);
        target.mBsvWifiStep1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
        target.mBsvWifiStep1_1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1_1, "field 'mBsvWifiStep1_1'", BindStatusView.class);
        target.mBsvWifiStep2 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
        target.mBsvWifiStep3 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
        // One required lookup; the message names onClick as the use of this id.
        view = Utils.findRequiredView(source, R.id.btn_qr_add, "method 'onClick'");
        btnQrAddView = view;
        view.setOnClickListener(new AddLanBindingClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddLanActivity target = this.target;
        // A second unbind call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeat call hits the check above.
        this.target = null;

        target.mTextTitle = null;
        target.mAddQrGif = null;
        target.mBsvWifiStep1 = null;
        target.mBsvWifiStep1_1 = null;
        target.mBsvWifiStep2 = null;
        target.mBsvWifiStep3 = null;

        // Detaching drops the view's reference to the listener built with this binding and the
        // activity.
        btnQrAddView.setOnClickListener(null);
        btnQrAddView = null;
    }
}
