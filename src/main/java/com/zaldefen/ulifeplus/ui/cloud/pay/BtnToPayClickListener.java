/*
 * Hands debounced CloudPackageActivity clicks to the activity's onClick.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnToPayClickListener extends DebouncingOnClickListener {
    final CloudPackageActivity_ViewBinding binding;
    final CloudPackageActivity activity;

    BtnToPayClickListener(CloudPackageActivity_ViewBinding binding,
                              CloudPackageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Butter Knife reaches this only while its shared flag is set; repeat taps before the posted
     * reset are discarded.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
