/*
 * Forwards debounced clicks to GalleryActivity.onViewClicked, passing the tapped view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPictureClickListener extends DebouncingOnClickListener {
    SelectPictureClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding,GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        // Runs on the main thread from the view's click dispatch, after the base class has let the
        // tap through.
        activity.onViewClicked(view);
    }
}
