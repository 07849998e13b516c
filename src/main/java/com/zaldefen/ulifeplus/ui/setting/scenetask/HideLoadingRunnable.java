/*
 * Dismisses the loading dialog when run; the list activity posts it as a delayed fallback after a
 * switch toggle.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import com.zaldefen.ulifeplus.util.LoadingDialog;

class HideLoadingRunnable implements Runnable {
   final SceneTaskListActivity activity;

   HideLoadingRunnable( SceneTaskListActivity activity) {
       this.activity = activity;
   }

   @Override
   public void run() {
       LoadingDialog.dismiss();
   }
}
