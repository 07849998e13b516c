/*
 * Passes debounced clicks to GalleryActivity.onViewClicked, along with the clicked view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllCheckBoxClickListener extends DebouncingOnClickListener {
    SelectAllCheckBoxClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding, GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        // The base class's enable flag is shared across listeners, so a tap on another control in
        // the same instant is dropped too.
        activity.onViewClicked(view);
    }
}
