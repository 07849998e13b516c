/*
 * Forwards debounced clicks to GalleryActivity.onViewClicked with the tapped view, as the other
 * gallery listeners in this package do.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    BackClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding, GalleryActivity activity) {
        this.binding  = galleryActivity_viewBinding;
        this.activity = activity;
    }

    /**
     * Declared below the constructor, which Java allows; because they are final, each is set
     * exactly once there.
     */
    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
