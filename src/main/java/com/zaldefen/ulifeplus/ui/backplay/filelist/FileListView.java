/*
 * Screen operations the presenter calls to redraw rows, toggle edit mode, show loading or change
 * items.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

interface FileListView {

    void refreshList();

    void refreshItem(int position);

    void setEditMode(boolean editMode);

    void setLoading(boolean loading);

    void removeItemAt(int position);

    void setItemValue(int position, Object value);
}
