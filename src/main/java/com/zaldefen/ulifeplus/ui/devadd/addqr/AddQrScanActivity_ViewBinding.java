/*
 * Binds AddQrScanActivity's views. The constructor finds each required view in source, stores it
 * on the activity and attaches click listeners to btn_qr_add and txt_wifi_set. unbind undoes all
 * of this, and the two clickable views are kept here so their listeners can be removed.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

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

public class AddQrScanActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind throws.
     */
    private AddQrScanActivity target;
    private View qrAddClickListener;
    private View wifiSetClickListener;

    @UiThread
    public AddQrScanActivity_ViewBinding(AddQrScanActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or has the wrong type, naming the
        // quoted field in the message, so a layout without any of these ids fails at bind time.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mAddQrGif = Utils.findRequiredViewAsType(source, R.id.add_qr_gif, "field 'mAddQrGif'", GifView.class);
        // Looked up once as a plain View, then cast to Button for the field; the same view
        // receives ScanPrimaryClickAction.
        View view = Utils.findRequiredView(source, R.id.btn_qr_add, "field 'mBtnQrAdd' and method 'onClick'");
        target.mBtnQrAdd = Utils.castView(view, R.id.btn_qr_add, "field 'mBtnQrAdd'", Button.class);
        this.qrAddClickListener = view;
        view.setOnClickListener(new ScanPrimaryClickAction(this, target));
        target.mBsvWifiStep1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
        target.mBsvWifiStep1_1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1_1, "field 'mBsvWifiStep1_1'", BindStatusView.class);
        target.mBsvWifiStep2 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
        target.mBsvWifiStep3 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
        // The view variable is reused for the second clickable view, which receives
        // ScanSecondaryClickAction.
        view = Utils.findRequiredView(source, R.id.txt_wifi_set, "field 'mTxtWifiSet' and method 'onClick'");
        target.mTxtWifiSet = Utils.castView(view, R.id.txt_wifi_set, "field 'mTxtWifiSet'", TextView.class);
        this.wifiSetClickListener = view;
        view.setOnClickListener(new ScanSecondaryClickAction(this, target));
        target.mTvQrStatus = Utils.findRequiredViewAsType(source, R.id.tv_qr_status, "field 'mTvQrStatus'", TextView.class);
    }

    /**
     * Clears target before nulling the activity's fields, then removes both listeners, which were
     * built with references to this binding and the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddQrScanActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.mTextTitle = null;
        activity.mAddQrGif = null;
        activity.mBtnQrAdd = null;
        activity.mBsvWifiStep1 = null;
        activity.mBsvWifiStep1_1 = null;
        activity.mBsvWifiStep2 = null;
        activity.mBsvWifiStep3 = null;
        activity.mTxtWifiSet = null;
        activity.mTvQrStatus = null;

        this.qrAddClickListener.setOnClickListener(null);
        this.qrAddClickListener = null;
        this.wifiSetClickListener.setOnClickListener(null);
        this.wifiSetClickListener = null;
    }
}
