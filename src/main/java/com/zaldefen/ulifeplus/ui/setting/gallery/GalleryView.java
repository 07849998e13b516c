/*
 * Callbacks for the gallery screen: show a list of files, hide loading and update the select-all
 * state.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import com.zaldefen.ulifeplus.entity.FileData;

import java.util.List;

interface GalleryView {

    void updateSelectAll(boolean updateSelectAll);

    void showFiles(List<FileData> files);

    void hideLoading();
}
