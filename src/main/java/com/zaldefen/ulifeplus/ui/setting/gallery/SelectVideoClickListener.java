/*
 * Hands debounced clicks to GalleryActivity.onViewClicked with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectVideoClickListener extends DebouncingOnClickListener {
    SelectVideoClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding, GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        // A second tap made before the base class re-enables clicks never reaches this call, so
        // one press gives one call.
        activity.onViewClicked(view);
    }
}
