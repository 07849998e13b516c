/*
 * Forwards debounced clicks on a PackageOrderActivity view to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnRenewClickListener extends DebouncingOnClickListener {
    final PackageOrderActivity_ViewBinding binding;
    final PackageOrderActivity activity;

    BtnRenewClickListener(PackageOrderActivity_ViewBinding packageOrderActivity_ViewBinding, PackageOrderActivity packageOrderActivity) {
        this.binding = packageOrderActivity_ViewBinding;
        this.activity = packageOrderActivity;
    }

    /**
     * Taps on any debounced view before Butter Knife's posted re-enable are dropped, so quick
     * repeats call onClick once.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
