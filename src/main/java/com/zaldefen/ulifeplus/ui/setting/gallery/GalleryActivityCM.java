/*
 * Subclasses GalleryActivity with an empty body, so it behaves identically.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

public class GalleryActivityCM extends GalleryActivity {
}
