/*
 * Forwards debounced clicks to AddAPActivity.onClick, passing the tapped view.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class QrAddClickListener extends DebouncingOnClickListener {
    final AddAPActivity_ViewBinding binding;
    final AddAPActivity activity;

    QrAddClickListener(AddAPActivity_ViewBinding binding, AddAPActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class lets only the first tap through before it re-enables clicks, so a quick
        // repeat never gets here.
        activity.onClick(view);
    }
}
