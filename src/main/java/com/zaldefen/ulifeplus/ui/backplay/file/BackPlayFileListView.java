/*
 * Operations a presenter calls on the screen to show list changes, mode switches and download
 * progress.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

interface BackPlayFileListView {
    void refreshItem(int position);
    void removeItem(int position);
    void setEditMode(boolean editMode);
    void setRefreshing(boolean refreshing);
    void showEmpty();
    void updateProgress(int progress);
}
