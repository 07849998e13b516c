/*
 * Concrete subclass of BackPlayFileListActivity that adds nothing of its own.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

public class BackPlayFileListActivityImpl extends BackPlayFileListActivity {
}
