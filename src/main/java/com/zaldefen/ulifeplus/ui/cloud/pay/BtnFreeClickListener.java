/*
 * Relays debounced clicks on a CloudPackageActivity view to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnFreeClickListener extends DebouncingOnClickListener {
    final CloudPackageActivity_ViewBinding binding;
    final CloudPackageActivity activity;

    BtnFreeClickListener(CloudPackageActivity_ViewBinding cloudPackageActivity_ViewBinding, CloudPackageActivity cloudPackageActivity) {
        this.binding = cloudPackageActivity_ViewBinding;
        this.activity = cloudPackageActivity;
    }

    /**
     * Runs once per burst of taps, because Butter Knife's shared flag stays down until a posted
     * reset.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
