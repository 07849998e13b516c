/*
 * Presenter type bound to a FileListView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import com.zaldefen.ulifeplus.base.Presenter;

interface FileListViewContract extends Presenter<FileListView> {

}
