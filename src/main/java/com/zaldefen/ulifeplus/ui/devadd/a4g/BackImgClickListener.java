/*
 * Click listener for the back arrow. The debouncing base class calls doClick, which passes the
 * view to the activity's onClick. There the back_img id finishes the screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {

    final Add4GActivity_ViewBinding binding;
    final Add4GActivity activity;

    BackImgClickListener(Add4GActivity_ViewBinding binding, Add4GActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
