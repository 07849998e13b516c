/*
 * Orders files newest first by last-modified time. For times 200 and 100, compare returns -1, so
 * the file modified at 200 comes first; equal times give 0.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import java.io.File;
import java.util.Comparator;

class FileTimeComparator implements Comparator<File> {
    FileTimeComparator(GalleryPresenter galleryPresenter) {
        this.presenter = galleryPresenter;
    }

    private final GalleryPresenter presenter;

    @Override
    public int compare(File f1, File f2) {
        if (f1.lastModified() < f2.lastModified()) {
            return 1;
        } else if (f1.lastModified() > f2.lastModified()) {
            return -1;
        } else {
            return 0;
        }
    }
}
