/*
 * ButterKnife binding for QrActivity: the constructor looks up the title, QR image, no-sound tip
 * and confirm button in the given root view, stores them in the activity's fields and attaches
 * debounced click actions to the last two; unbind reverses this.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class QrActivity_ViewBinding implements Unbinder {
    private QrActivity target;

    private View viewHasNoticeBtn;

    private View viewNoNoticeTip;

    /**
     * ButterKnife's required lookups throw with the field name in the message if an id is absent
     * from the bound view.
     */
    @UiThread
    public QrActivity_ViewBinding(QrActivity target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mQrImage = Utils.findRequiredViewAsType(source, R.id.qr_image, "field 'mQrImage'", ImageView.class);
        viewNoNoticeTip = Utils.findRequiredView(source, R.id.no_notice_tip, "field 'mNoNoticeTip' and method 'onClick'");
        target.mNoNoticeTip = Utils.castView(viewNoNoticeTip, R.id.no_notice_tip, "field 'mNoNoticeTip'", TextView.class);
        // The click actions receive both this binding and the activity.
        viewNoNoticeTip.setOnClickListener(new QrBindingPrimaryClickAction(this, target));
        viewHasNoticeBtn = Utils.findRequiredView(source, R.id.has_notice_btn, "field 'mHasNoticeBtn' and method 'onClick'");
        target.mHasNoticeBtn = Utils.castView(viewHasNoticeBtn, R.id.has_notice_btn, "field 'mHasNoticeBtn'", Button.class);
        viewHasNoticeBtn.setOnClickListener(new QrBindingSecondaryClickAction(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        QrActivity target = this.target;
        // A second unbind throws because target is nulled on the first call; listeners are removed
        // so the views no longer reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mQrImage = null;
        target.mNoNoticeTip = null;
        target.mHasNoticeBtn = null;

        viewNoNoticeTip.setOnClickListener(null);
        viewNoNoticeTip = null;
        viewHasNoticeBtn.setOnClickListener(null);
        viewHasNoticeBtn = null;
    }
}
