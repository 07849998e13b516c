/*
 * Gallery presenter type, which fixes the base Presenter's view type to GalleryView.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.zaldefen.ulifeplus.base.Presenter;

interface GalleryViewBase extends Presenter<GalleryView> {

}
