package com.zaldefen.ulifeplus.ui.experience;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

/**
 * Saves the clip in the download folder as fileName. fileName is kept to rebuild the full path for
 * playback. Progress and start do nothing; an error dismisses the loading indicator.
 */
class VideoDownloadCallback extends FileCallback {
  final VrDemoActivity activity;

  final String fileName;

  VideoDownloadCallback(VrDemoActivity activity, String destFileDir, String destFileName,
      String fileName) {
    super(destFileDir, destFileName);
    this.activity = activity;
    this.fileName = fileName;
  }

  @Override
  public void downloadProgress(Progress p0) {
  }

  @Override
  public void onError(Response<File> p0) {
    activity.dismissLoading();
  }

  @Override
  public void onStart(Request<File, ? extends Request> p0) {
  }

  @Override
  public void onSuccess(Response<File> p0) {
    // Cancels every pending OkGo request, not only this one, before playback starts.
    OkGo.getInstance().cancelAll();
    activity.playVideo(activity.downloadDir + fileName);
    activity.dismissLoading();
  }
}
