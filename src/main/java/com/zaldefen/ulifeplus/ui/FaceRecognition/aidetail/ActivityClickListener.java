/*
 * Forwards a click on a bound view to AiDetailInfoActivity.onViewClicked; the debouncing base
 * class decides when doClick runs, and the stored binding is not read here.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener {

    final AiDetailInfoActivity_ViewBinding binding;
    final AiDetailInfoActivity activity;

    ActivityClickListener(AiDetailInfoActivity_ViewBinding bind, AiDetailInfoActivity view) {
        super();
        this.binding = bind;
        this.activity = view;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
