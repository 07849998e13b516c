/*
 * ButterKnife binder that fills AddWiFiActivity's view fields from a root view and connects the
 * add button's clicks to the activity. unbind clears the same fields and removes the listener.
 * Because the first unbind nulls the target, a second call throws.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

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

public class AddWiFiActivity_ViewBinding implements Unbinder {
    private AddWiFiActivity target;
    private View clickView;

	@UiThread
    public AddWiFiActivity_ViewBinding(AddWiFiActivity activityAddCommon, View root) {
        target = activityAddCommon;
        activityAddCommon.mTextTitle = Utils.findRequiredViewAsType(root, R.id.text_title, "field 'mTextTitle'", TextView.class);
        activityAddCommon.mAddQrGif = Utils.findRequiredViewAsType(root, R.id.add_qr_gif, "field 'mAddQrGif'", GifView.class);
        // The button is looked up once as a plain view so that the same instance can be cast to
        // Button, kept in clickView for unbind, and given the click listener.
        View btnView = Utils.findRequiredView(root, R.id.btn_qr_add, "field 'mBtnQrAdd' and method 'onClick'");
        activityAddCommon.mBtnQrAdd = Utils.castView(btnView, R.id.btn_qr_add, "field 'mBtnQrAdd'", Button.class);
        clickView = btnView;
        btnView.setOnClickListener(new ActivityClickListener(this, activityAddCommon));
        activityAddCommon.mBsvWifiStep1 = Utils.findRequiredViewAsType(root, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
        activityAddCommon.mBsvWifiStep1_1 = Utils.findRequiredViewAsType(root, R.id.bsv_wifi_step_1_1, "field 'mBsvWifiStep1_1'", BindStatusView.class);
        activityAddCommon.mBsvWifiStep2 = Utils.findRequiredViewAsType(root, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
        activityAddCommon.mBsvWifiStep3 = Utils.findRequiredViewAsType(root, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
        activityAddCommon.mTvQrStatus = Utils.findRequiredViewAsType(root, R.id.tv_qr_status, "field 'mTvQrStatus'", TextView.class);
    }

	@Override
	@CallSuper
    public void unbind() {
        AddWiFiActivity activityAddCommon = target;
		if (activityAddCommon == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		target = null;
		activityAddCommon.mTextTitle = null;
		activityAddCommon.mAddQrGif = null;
		activityAddCommon.mBtnQrAdd = null;
		activityAddCommon.mBsvWifiStep1 = null;
		activityAddCommon.mBsvWifiStep1_1 = null;
		activityAddCommon.mBsvWifiStep2 = null;
		activityAddCommon.mBsvWifiStep3 = null;
		activityAddCommon.mTvQrStatus = null;
		// Removing the listener from the stored button view means it no longer holds this binding
		// or the activity.
		clickView.setOnClickListener(null);
		clickView = null;
	}
}
