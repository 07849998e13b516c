/*
 * Wires AddAPActivity's views once its layout is set. The title, the retry button, the gif and the
 * three step indicators are looked up in the source view, cast to their types and stored in the
 * activity's fields. Only the button gets a click listener, which goes through QrAddClickListener
 * to the activity's onClick. unbind clears the fields and that listener, and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ant.liao.GifView;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.BindStatusView;

public class AddAPActivity_ViewBinding implements Unbinder {
    private AddAPActivity target;

    private View qrAddView;

    @UiThread
    public AddAPActivity_ViewBinding(AddAPActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // The button is also kept in qrAddView, so unbind can still detach its listener after the
        // activity field is nulled.
        view = Utils.findRequiredView(source, R.id.btn_qr_add, "field 'mBtnQrAdd' and method 'onClick'");
        target.mBtnQrAdd = Utils.castView(view, R.id.btn_qr_add, "field 'mBtnQrAdd'", Button.class);
        qrAddView = view;
        view.setOnClickListener(new QrAddClickListener(this, target));
        target.mAddQrGif = Utils.findRequiredViewAsType(source, R.id.add_qr_gif, "field 'mAddQrGif'", GifView.class);
        // Each lookup throws if the layout lacks the id or the found view is of another type.
        target.mBsvWifiStep1 = Utils
                .findRequiredViewAsType(source, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
        target.mBsvWifiStep2 = Utils
                .findRequiredViewAsType(source, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
        target.mBsvWifiStep3 = Utils
                .findRequiredViewAsType(source, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAPActivity target = this.target;
        // A second unbind fails here, because the first set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mTextTitle = null;
        target.mBtnQrAdd = null;
        target.mAddQrGif = null;
        target.mBsvWifiStep1 = null;
        target.mBsvWifiStep2 = null;
        target.mBsvWifiStep3 = null;

        // Detaching the listener drops the button's reference to a listener that holds the
        // activity.
        qrAddView.setOnClickListener(null);
        qrAddView = null;
    }
}
