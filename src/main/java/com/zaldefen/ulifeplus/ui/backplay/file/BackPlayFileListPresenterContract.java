/*
 * Presenter contract for the file-list screen, typed to BackPlayFileListView.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.zaldefen.ulifeplus.base.Presenter;

interface BackPlayFileListPresenterContract extends Presenter<BackPlayFileListView> {
}
