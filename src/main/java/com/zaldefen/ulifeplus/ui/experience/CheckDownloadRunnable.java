/*
 * Saves a snapshot of the playing clip for ExperienceActivity's thumbnails, and runs one second
 * after playVideo. The path pairs the user name (or "demouser") with "v360" when type is 1, else
 * "v180", and an existing file is left in place.
 */
package com.zaldefen.ulifeplus.ui.experience;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;

class CheckDownloadRunnable implements Runnable {
  final VrDemoActivity activity;

  CheckDownloadRunnable(VrDemoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    UserInfo userInfo = UlifeplusApp.instance.userInfo;
    String url = PathUtils.getSnapshotPath(userInfo == null ? "demouser" : userInfo.userName, activity.type == 1 ? "v360" : "v180");
    if (!new File(url).exists())
      activity.avCodec.snapshot(url);
  }
}
