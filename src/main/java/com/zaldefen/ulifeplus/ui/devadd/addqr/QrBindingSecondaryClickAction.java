/*
 * ButterKnife debouncing listener that sends every click accepted by its base class on to
 * QrActivity.onClick with the same view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrBindingSecondaryClickAction extends DebouncingOnClickListener {
    final QrActivity_ViewBinding binding;
    final QrActivity activity;

    QrBindingSecondaryClickAction(QrActivity_ViewBinding qrActivity_ViewBinding, QrActivity qrActivity) {
        binding = qrActivity_ViewBinding;
        activity = qrActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
