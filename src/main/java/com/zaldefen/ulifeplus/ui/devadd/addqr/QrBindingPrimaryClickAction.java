/*
 * ButterKnife debouncing listener that forwards each click its base class lets through to
 * QrActivity.onClick, passing the clicked view unchanged.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrBindingPrimaryClickAction extends DebouncingOnClickListener {
    final QrActivity_ViewBinding binding;
    final QrActivity activity;

    QrBindingPrimaryClickAction(QrActivity_ViewBinding qrActivity_ViewBinding, QrActivity qrActivity) {
        binding = qrActivity_ViewBinding;
        activity = qrActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
