/*
 * Sends debounced clicks to GalleryActivity.onViewClicked, passing the view that fired.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
    RightTextClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding,GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    /**
     * Final fields declared after the constructor; the constructor still has to assign both of
     * them exactly once.
     */
    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
