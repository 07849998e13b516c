/*
 * Hands debounced clicks on to GalleryActivity.onViewClicked, along with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteButtonClickListener extends DebouncingOnClickListener {
    DeleteButtonClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding, GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    /**
     * The base class drops further taps until its posted re-enable runs, so one press reaches the
     * activity once.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
