/*
 * Prepares a manual update: turns off auto-update on the UpdateInfo, fetches an MD5 for the APK
 * URL and opens UpdateActivity only when that MD5 is non-empty.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.text.TextUtils;

import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.ui.update.UpdateActivity;

class UpdateCheckTask implements Runnable {

    final MainActivity activity;
    final UpdateInfo updateInfo;

    UpdateCheckTask(MainActivity activity, UpdateInfo updateInfo) {
        this.activity = activity;
        this.updateInfo = updateInfo;
    }

    @Override
    public void run() {
        updateInfo.setAutoUpdate(false);
        updateInfo.setMd5(AppUtils.fetchContentMd5(updateInfo.getApkUrl()));
        // A null or empty MD5 means no update screen is shown.
        if (!TextUtils.isEmpty(updateInfo.getMd5())) {
            UpdateActivity.start(activity, updateInfo);
        }
    }
}
