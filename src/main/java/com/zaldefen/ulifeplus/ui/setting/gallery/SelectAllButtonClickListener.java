/*
 * Forwards debounced clicks to GalleryActivity.onViewClicked with the tapped view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectAllButtonClickListener extends DebouncingOnClickListener {
    SelectAllButtonClickListener(GalleryActivity_ViewBinding galleryActivity_viewBinding, GalleryActivity activity) {
        this.binding = galleryActivity_viewBinding;
        this.activity = activity;
    }

    final GalleryActivity_ViewBinding binding;
    final GalleryActivity activity;
    @Override
    public void doClick(View view) {
        // This is the same method every gallery listener here calls; only the view differs, and
        // repeat taps are dropped by the base class.
        activity.onViewClicked(view);
    }
}
