/*
 * Accepts a file name when its lower-cased form ends with the suffix. The suffix itself is not
 * lower-cased, so with a lower-case suffix such as ".mp4" a name like "A.MP4" is accepted.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import java.io.File;
import java.io.FilenameFilter;

class FileSuffixFilter implements FilenameFilter {
    FileSuffixFilter(GalleryPresenter galleryPresenter, String suffix) {
        this.presenter = galleryPresenter;
        this.suffix = suffix;
    }

    private final GalleryPresenter presenter;
    private final String suffix;

    @Override
    public boolean accept(File dir, String name) {
        if (name.toLowerCase().endsWith(suffix)) {
            return true;
        }
        return false;
    }
}
