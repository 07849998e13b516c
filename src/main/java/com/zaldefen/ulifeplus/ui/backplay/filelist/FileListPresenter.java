/*
 * Presenter for a device's recorded-file list, which switches between pictures (type 1) and videos
 * (type 0). It requests pages of files from the device, keeps them in backPlayDataList ordered by
 * TimeDescComparator, and caches each type so a refresh can redisplay rows without a new request.
 * Downloads run one at a time from a per-type queue: startNextDownload starts the queue head,
 * onDevEvent tracks progress and completion, and finishDownload polls the head and starts the next
 * one. Deletion collects the selected rows, sends their names to the device and prunes the list
 * once the device replies with success.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.obravia.platform.device.result.DownloadResult;
import com.obravia.platform.device.result.GetFileForDayResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PathUtils;

import app.core.player.AvCodec;
import app.device.session.protocol.result.AlarmType;
import ulife.zaldefen.com.loglib.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FileListPresenter extends BasePresenter<FileListView> implements FileListViewContract {

	private String startFileName;
	/**
	 * Every type-dependent branch here tests only 1 (pictures) or 0 (videos).
	 */
	private int fileType = 1;
	/**
	 * Reloaded from DeviceManager on every refreshFile. A value of 2 sends a finished download
	 * through convertTempFile instead of scanning it.
	 */
	private int productType;
	private String downloadFileParentPath;
	/**
	 * Index in backPlayDataList of the file being downloaded, or -1 when there is none.
	 * finishDownload treats -1 as a cancelled download and does not start the next item.
	 */
	int downloadingPosition = -1;
	/**
	 * The head of each queue is the item in progress; it is polled only in finishDownload. The
	 * concurrent queue lets removeFromQueue remove an item inside its for-each loop.
	 */
	Queue<BackPlayData> pictureDownloadQueue = new ConcurrentLinkedQueue<>();  // 注意：是用队列来实现
	Queue<BackPlayData> videoDownloadQueue = new ConcurrentLinkedQueue<>();
	/**
	 * The item most recently peeked from a queue head. A new download starts only when this is
	 * null or its downloading flag is cleared.
	 */
	BackPlayData currentDownload;
	/**
	 * Set while a file-list request is outstanding so that requestFileList drops repeats. Any
	 * device event clears it.
	 */
	private boolean requesting = false;

	/**
	 * Per-type sets of rows already fetched, so refreshFile(true) can rebuild the list without
	 * asking the device. Deleted rows are removed from both sets.
	 */
	private HashSet<BackPlayData> cachedPictures = new HashSet<>();
	private HashSet<BackPlayData> cachedVideos = new HashSet<>();


	/**
	 * The rows as displayed. View positions, selection calls and downloadingPosition all index
	 * this list.
	 */
	private List<BackPlayData> backPlayDataList = new ArrayList<>();
	//将要删除的文件
	private List<BackPlayData> deleteBackPlayDataList = new ArrayList<>();

	public FileListPresenter() {
		//默认是图片
		setFileType(1);
	}

	@Override
	public void OnPlatformEvent(PlatResult platResult) {
		// Only a null platform result is reported; non-null results are ignored here.
		if (null == platResult) {
			Toast.makeText(mActivity, mActivity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onDevEvent(String devId, DevResult result) {
		// Every device event ends loading and clears the request guard, whatever command it
		// answers.
		dismissLoading();
		requesting = false;
		if (null == result) {
			Toast.makeText(mActivity, mActivity.getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
			return;
		}
		DevResult.DevCmd devCmd = result.getDevCmd();

		// 获取文件列表
		if (devCmd == DevResult.DevCmd.getFileForDay) {
			Logger.log("BackPlayFileListPresenter", "devResult.getResponseCode()=" + result.getResponseCode());

			// A non-zero code stops processing. Code 2 skips the toast, and any other error shows
			// its mapped message.
			if (result.getResponseCode() != 0) {
				if (result.getResponseCode() != 2) {
					showToast(ErrorMessages.getMessage(result.getResponseCode()));
				}
				mView.setEditMode(true);
				return;
			}

			AlarmType fileForDayInfo = ((GetFileForDayResult) result).getFileForDay();

			List<AlarmType.AlarmFile> fileList = fileForDayInfo.files;
			if (null != fileList && fileList.size() > 0) {
				String fileName = fileList.get(0).fileName;
				// Only the first file's extension decides whether the whole page is accepted, so
				// that name must contain a dot.
				String endWith = fileName.substring(fileName.lastIndexOf("."));

				// 过滤掉无效的文件类型
                    if (fileType == 1) {
						if (".jpg".equals(endWith)) {
							// The new rows go to the front and the whole list is re-sorted. The
							// cache then takes every current row, so rows from earlier pages stay
							// cached too.
							addFiles(fileForDayInfo.files, downloadFileParentPath);
							Logger.log("BackPlayFileListPresenter", "mBackPlayDataList.size()=" + backPlayDataList.size());
							cachedPictures.addAll(backPlayDataList);
							mView.setEditMode(true);
						}

                    } else if (fileType == 0 && ".mp4".equals(endWith)) {
						addFiles(fileForDayInfo.files, downloadFileParentPath);
						Logger.log("BackPlayFileListPresenter", "mBackPlayDataList.size()=" + backPlayDataList.size());
						cachedVideos.addAll(backPlayDataList);
						mView.setEditMode(true);
					}
			}
			// Runs even when the page was rejected, so queued downloads resume after each list
			// fetch.
			startNextDownload();

		} else if (devCmd == DevResult.DevCmd.download) {

			//下载状态
			DownloadResult downloadResult = (DownloadResult) result;
			int downloadStatus = downloadResult.getDownloadStatus();
			int progress = downloadResult.getProgress();

			Logger.log("BackPlayFileListPresenter", "getDownloadStatus()=" + downloadStatus + " >>> getProgress()=" + progress);

			//  4 获取文件中 返回 文件总大小
			if (4 == downloadStatus && progress >= 0) {
				if (progress > 0) {
					backPlayDataList.get(downloadingPosition).setFileLength(progress);
				}
				return;
			}

			//5 下载中 返回 具体进度
			if (5 == downloadStatus) {

				// An empty payload list asks the view for a partial update of that row. Any
				// exception here, such as an out-of-range index, is swallowed.
				try {
					backPlayDataList.get(downloadingPosition).setDownloadProgress(progress);

					List<Object> payloads = new ArrayList<>();
					mView.setItemValue(downloadingPosition, payloads);
				} catch (Exception e) {
				}
				return;
			}

			// Any other status is treated as the end of the transfer, whether it succeeded or not.
			mView.refreshList();

			// Skipped when no row is marked, for instance after stopDownload. finishDownload still
			// runs afterwards and pops the queue head.
			if (downloadingPosition >= 0) {

				BackPlayData backPlayData = backPlayDataList.get(downloadingPosition);
				if (!backPlayData.isDownloaded()) {  // 错误，需要删除该文件
					File file = backPlayData.getFile();
					if (file != null && file.exists()) {
						file.delete();
					}

					showToast(mActivity.getString(R.string.download_err));
				} else if (2 == productType) {  // 下载成功，需要格式转码
					convertTempFile(backPlayData.getFile());
					return;
				}

				PathUtils.scanFile(mActivity, backPlayData.getFile().getAbsolutePath());
			}
			finishDownload();

		} else if (devCmd == DevResult.DevCmd.deleteFileFromDev) {
			//删除文件列表结果  结果回传
			Logger.log("BackPlayFileListPresenter", "deleteFileFromDev >>> mBackPlayDataList.size()=" + backPlayDataList.size());
			Logger.log("BackPlayFileListPresenter", "deleteFileFromDev >>> mDeleteBackPlayDataList.size()=" + deleteBackPlayDataList.size() +
					" devResult.getResponseCode()=" + result.getResponseCode());

			//删除命令回来,如果删除成功则删除UI否则重新请求
			if (result.getResponseCode() != 0) {
				// The list is discarded, and refreshFile(true) rebuilds it from the type cache if
				// that has rows, or otherwise with a new request.
				backPlayDataList.clear();
				deleteBackPlayDataList.clear();
				mView.setLoading(false);
				refreshFile(true);
			} else {
				if (deleteBackPlayDataList.size() > 0) {
					// Walks backwards so that removing index i leaves the lower indices, and the
					// positions passed to removeItemAt, still valid.
					for (int i = backPlayDataList.size() - 1; i >= 0; i--) {
						// Matching uses BackPlayData equality. The same objects were collected
						// from this list in deleteSelectedFile.
						int index = deleteBackPlayDataList.indexOf(backPlayDataList.get(i));
						if (index >= 0) {
							BackPlayData removed = backPlayDataList.remove(i);
							cachedPictures.remove(removed);
							cachedVideos.remove(removed);
							mView.removeItemAt(i);
						} else {
							mView.refreshItem(i);
						}
					}
					deleteBackPlayDataList.clear();
				}
				mView.setLoading(false);
				// An emptied list triggers refreshFile(false). That call clears the list and
				// requests again from startFileName.
				if (backPlayDataList.size() == 0) {
					refreshFile(false);
				}
			}

		}
	}

	/**
	 * Linear search by file name rather than by object identity; returns the first match or -1.
	 * This maps queued items back to rows after the list has been rebuilt.
	 */
	private int indexOfFile(BackPlayData backPlayData) {
		int index = -1;

		for (int i = 0; i < backPlayDataList.size(); i++) {
			if (backPlayDataList.get(i).getFileName().equals(backPlayData.getFileName())) {

				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Moves the download aside under a _temp suffix: for example, .../a.mp4 becomes
	 * .../a.mp4_temp. It hands the codec, the renamed file and the original path to
	 * RecordFinishCallback, which is registered before start so that callback is in place when
	 * encoding begins.
	 */
	private void convertTempFile(final File tempFile) {
		showLoaing();

		final String srcFilePath = tempFile.getAbsolutePath();
		String fileName = tempFile.getName();
		String parentPath = tempFile.getParentFile().getAbsolutePath();

		fileName += "_temp";
		final String tempFilePath = parentPath + File.separator + fileName;
		final File toFile = new File(tempFilePath);
		tempFile.renameTo(toFile);
		final AvCodec avCodec = new AvCodec();
		avCodec.init();
		avCodec.setOnRecCallBack(new RecordFinishCallback(this, avCodec, toFile, srcFilePath));
		avCodec.openInput(true, srcFilePath, 0, -1);
		avCodec.openOutput(tempFilePath, false, 12);
		avCodec.start(12);
	}

	/**
	 * Wraps each device entry with the current productType and a local path under parentPath, and
	 * inserts the batch at the front. The whole list is then re-sorted when it holds more than one
	 * row, so the final order depends only on the comparator.
	 */
	private void addFiles(List<AlarmType.AlarmFile> fileList, String parentPath) {

		List<BackPlayData> backPlayDataList = new ArrayList<>();
		for (AlarmType.AlarmFile file : fileList) {
			BackPlayData backPlayData = new BackPlayData(file, productType);
			backPlayData.setFile(parentPath);
			backPlayDataList.add(backPlayData);
		}

		//  将获取列表添加到大列表中
		this.backPlayDataList.addAll(0, backPlayDataList);

		//根据时间排序
		if (this.backPlayDataList.size() > 1)
			Collections.sort(this.backPlayDataList, new TimeDescComparator(this));
	}

	/**
	 * Name-based membership test that toggleDownload uses to choose between queuing a file and
	 * offering to cancel it.
	 */
	private boolean containsFile(Queue<BackPlayData> showDownLoadQueue, BackPlayData backPlayData) {

		boolean contains = false;
		for (BackPlayData item : showDownLoadQueue) {
			if (item.getFileName().equals(backPlayData.getFileName())) {

				contains = true;
				break;
			}
		}

		return contains;
	}

	/**
	 * Sets the downloading flag on every row whose name matches a queued item and redraws that
	 * row. Queued items that are not in the current list are skipped.
	 */
	public void markDownloading(Queue<BackPlayData> currentDownLoadQueue) {
		for (BackPlayData downloadingItem : currentDownLoadQueue) {

			int i = indexOfFile(downloadingItem);
			if (i != -1) {
				backPlayDataList.get(i).setDownloading(true);
				mView.refreshItem(i);
			}
		}
	}

	/**
	 * 根据type来查询不同的文件列表
	 *
	 * @param fileType 文件类型 0：视频  1：图片
	 */
	public synchronized void requestFileList(int fileType, String fileName, int have_seach_times, int whichPage) {
		// The guard is set here and cleared only when onDevEvent receives the next device event.
		if (requesting) {
			return;
		}
		requesting = true;
		Logger.log("BackPlayFileListPresenter", "getFileList >>> fileType=" + fileType + " fileName=" + fileName + " pageNum=" + have_seach_times + " direction=" + whichPage);
		showLoaing();
		// The startFileName field is always sent alongside the fileName argument. In the calls
		// shown, have_seach_times is 0 for a first request and 1 for a follow-up, and whichPage is
		// 1 only from loadMore.
		mDevModule.sendCommandWithNamePair(0, fileType, startFileName, have_seach_times, fileName, whichPage);
	}

	/**
	 * Empties the list and the pending deletions, then reloads productType. With clear true, a
	 * non-empty type cache is re-sorted and shown, and queued downloads resume without contacting
	 * the device. With clear true and a fileType other than 0 or 1, it returns with the list
	 * empty. In every other case it requests the list from startFileName.
	 */
	public void refreshFile(boolean clear) {

		backPlayDataList.clear();
		deleteBackPlayDataList.clear();
		productType = DeviceManager.getInstance().findDevice(mDeviceId).productType;
		Logger.log("BackPlayFileListPresenter", "refreshFile >>> isFirstReq=" + clear);
		if (clear) {

			if (fileType == 1) {

				if (!cachedPictures.isEmpty()) {
					backPlayDataList.addAll(cachedPictures);
					Collections.sort(backPlayDataList, new TimeDescComparator(this));
					mView.setEditMode(true);
					startNextDownload();
					return;
				}
			} else if (fileType == 0) {
				if (!cachedVideos.isEmpty()) {
					backPlayDataList.addAll(cachedVideos);
					Collections.sort(backPlayDataList, new TimeDescComparator(this));
					mView.setEditMode(true);
					startNextDownload();
					return;
				}
			} else {
				return;
			}
		} else if (backPlayDataList.size() != 0) {
			String fileName = backPlayDataList.get(0).getFileName();
			requestFileList(fileType, fileName, 1, 0);
			return;
		}

		requestFileList(fileType, startFileName, 0, 0);
	}


	/**
	 * The position indexes backPlayDataList. No view refresh happens here; callers redraw the row
	 * themselves.
	 */
	public void setItemSelected(int position, boolean select) {
		Logger.log("BackPlayFileListPresenter", "setItemSelectStatus >>> position=" + position + " >>> selected=" + select);
		backPlayDataList.get(position).setSelected(select);
	}


	/**
	 * Passing finishEdit as true also calls setEditMode(false) after marking the rows.
	 */
	public void setAllItemSelected(boolean select, boolean finishEdit) {
		Logger.log("BackPlayFileListPresenter", "setAllItemSelectStatus");
		for (int i = 0; i < backPlayDataList.size(); i++) {
			backPlayDataList.get(i).setSelected(select);
		}

		if (finishEdit) {
			mView.setEditMode(false);
		}
	}

	/**
	 * Opens the file in an external viewer. On Android N and later, a FileProvider content URI is
	 * built from the package name plus a string-resource suffix, because plain file URIs cannot be
	 * passed to other apps there. Read permission is granted on the intent.
	 */
	public void openFile(int position) {

		File file = backPlayDataList.get(position).getFile();
		if (!file.exists()) {
			showToast(mActivity.getString(R.string.file_does_not_exist_tip));
			return;
		}

		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

			// 通过FileProvider创建一个content类型的Uri
			uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + mActivity.getString(R.string.file_provider_auth), file);
		} else {

			uri = Uri.fromFile(file);
		}
		Logger.log("GalleryPresenter", "FileProvider=" + mActivity.getPackageName() + mActivity.getString(R.string.file_provider_auth));
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// The card's ".mp4" videos open as video. Everything else is opened as an image.
		String mimeType = file.getName().endsWith(".mp4") ? "video/*" : "image/*";
		Logger.log("GalleryPresenter", "openFile >>> mimeType=" + mimeType);
		intent.setDataAndType(uri, mimeType);
		mActivity.startActivity(intent);
	}

	public void setStartFileName(String startFileName) {
		this.startFileName = startFileName;
	}

	/**
	 * Tells the device to stop, deletes the partial local file and resets both markers. The queue
	 * head is not removed here.
	 */
	public void stopDownload() {
		Logger.log("BackPlayFileListPresenter", "stopDownload");
		mDevModule.stopDownload(0);

		if (downloadingPosition != -1) {
			File currentFile = backPlayDataList.get(downloadingPosition).getFile();
			if (currentFile != null && currentFile.exists()) {
				currentFile.delete();
			}
		}

		downloadingPosition = -1;
		currentDownload = null;
	}

	/***下载完成后执行下一次下载*/
	final void finishDownload() {

		// Clearing the item's own flag is what lets startNextDownload treat the transfer as idle.
		if (currentDownload != null) {
			currentDownload.setDownloading(false);
		}

		// 1.将已完成的任务从队列中删除
		if (fileType == 1) {
			pictureDownloadQueue.poll();
		} else if (fileType == 0) {
			videoDownloadQueue.poll();
		}

		// 2.执行下一轮下载动作
		if (downloadingPosition == -1) { // 被主动取消下载

			// 可能有 下一项等待被下载，这里忽略 下载的item
			return;
		}

		Logger.log("BackPlayFileListPresenter", "finishDownload");
		// Example: finishing row 3 clears its flag, redraws row 3, sets the marker to -1 and then
		// starts the next queue head.
		backPlayDataList.get(downloadingPosition).setDownloading(false);
		mView.refreshItem(downloadingPosition);
		downloadingPosition = -1;

		startNextDownload();
	}

	/**
	 * 从队列中移除同名的下载任务
	 */
	final void removeFromQueue(Queue<BackPlayData> downloadQueue, BackPlayData currentBackPlayData) {

		// Removes only the first item with a matching name.
		for (BackPlayData item : downloadQueue) {
			if (item.getFileName().equals(currentBackPlayData.getFileName())) {
				downloadQueue.remove(item);
				break;
			}
		}
	}

	/**加入下载队列，开始下载*/
	public void toggleDownload(int position) {

		// A row that is not yet queued by name is flagged and appended. A row that is already
		// queued gets a confirm dialog instead, whose yes handler receives the row and its
		// position. Either way startNextDownload runs afterwards, and it starts the head only when
		// nothing is active.
		Queue<BackPlayData> currentDownloadQueue = null;

		if (fileType == 1) {

			currentDownloadQueue = pictureDownloadQueue;
			BackPlayData pictureDownload = backPlayDataList.get(position);

			if (!containsFile(currentDownloadQueue, pictureDownload)) {
				pictureDownload.setDownloading(true);
				currentDownloadQueue.add(pictureDownload);

			} else {

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle(mActivity.getResources().getString(R.string.logout_notice));
				builder.setMessage(mActivity.getResources().getString(R.string.is_cancel_download));
				builder.setPositiveButton(mActivity.getResources().getString(R.string.yes), new DeleteFileConfirmListener(this, position, pictureDownload));
				builder.setNegativeButton(mActivity.getResources().getString(R.string.config_cancel), new DismissDialogListener(this));
				builder.show();
			}
		} else if (fileType == 0) {

			currentDownloadQueue = videoDownloadQueue;
			BackPlayData videoDownload = backPlayDataList.get(position);

			if (!containsFile(currentDownloadQueue, videoDownload)) {
				videoDownload.setDownloading(true);
				currentDownloadQueue.add(videoDownload);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setTitle(mActivity.getResources().getString(R.string.logout_notice));
				builder.setMessage(mActivity.getResources().getString(R.string.is_cancel_download));
				builder.setPositiveButton(mActivity.getResources().getString(R.string.yes), new CancelFileConfirmListener(this, position, videoDownload));
				builder.setNegativeButton(mActivity.getResources().getString(R.string.config_cancel), new CloseDialogListener(this));
				builder.show();
			}
		}

		startNextDownload();
	}
	/**
	 * Refreshes the flags on rows for queued items first. If no transfer is active, it peeks
	 * rather than polls the head, so the item stays queued until finishDownload.
	 */
	final void startNextDownload() {

		if (fileType == 1) {

			markDownloading(pictureDownloadQueue);
			if (pictureDownloadQueue.isEmpty()) {
				return;
			}

			if (currentDownload == null || !currentDownload.isDownloading()) {
				currentDownload = pictureDownloadQueue.peek();
				// The row is found by name because the list may have been rebuilt. It is -1 when
				// the head is no longer listed, and downloadFile then stores -1.
				int position = indexOfFile(currentDownload);
				downloadFile(position);
			}

		} else if (fileType == 0) {

			markDownloading(videoDownloadQueue);
			if (videoDownloadQueue.isEmpty()) {
				return;
			}

			if (currentDownload == null || !currentDownload.isDownloading()) {
				currentDownload = videoDownloadQueue.peek();
				int position = indexOfFile(currentDownload);
				downloadFile(position);
			}
		}
	}


	/**
	 * Records the position before the null check, so downloadingPosition is set even when nothing
	 * starts. It then creates the target folder and asks the device module to fetch the file by
	 * name into its local path.
	 */
	public void downloadFile(int position) {
		// 1.设置当前正在下载的文件位置
		downloadingPosition = position;
		if (currentDownload == null) {
			return;
		}

		// 2.判断下载的目录是否存在，走下载流程
		File parentFile = currentDownload.getFile().getParentFile();
		if (!parentFile.exists()) {
			currentDownload.getFile().getParentFile().mkdirs();
		}
		mDevModule.download(0, currentDownload.getFile().getAbsolutePath(), currentDownload.getFileName());
	}


	/**
	 * Collects the selected rows from the end backwards, stopping the active download first if its
	 * row is among them, and sends all their names in one list command. The device's reply is
	 * handled by the deleteFileFromDev branch of onDevEvent. With nothing selected, it only ends
	 * loading and stays in edit mode.
	 */
	public void deleteSelectedFile() {
		showLoaing();
		List<String> deleteFileNames = new ArrayList<>();
		deleteBackPlayDataList.clear();
		for (int i = backPlayDataList.size() - 1; i >= 0; i--) {

			BackPlayData backPlayData = backPlayDataList.get(i);
			if (backPlayData.isSelected()) {
				if (i == downloadingPosition) {
					stopDownload();
				}

				BackPlayData deleteBackPlayData = backPlayDataList.get(i);
				deleteBackPlayDataList.add(deleteBackPlayData);
				deleteFileNames.add(deleteBackPlayData.getFileName());
			}
		}

		Logger.log("BackPlayFileListPresenter", "deleteSelectedFile >>> deleteFileNames.size()=" + deleteFileNames.size());
		if (deleteFileNames.size() > 0) {
			int dataChannel = 0;
			mDevModule.sendListCommand(dataChannel, deleteFileNames);
		} else {
			dismissLoading();
			mView.setLoading(false);
			mView.setEditMode(true);
		}
	}

	/**
	 * Returns the live field itself; FileItemClickListener indexes it directly by adapter
	 * position.
	 */
	public List<BackPlayData> getBackPlayDataList() {
		return backPlayDataList;
	}

	public void setFileType(int fileType) {
		this.fileType = fileType;

		// Type 1 uses the picture folder, and any other value uses the video folder.
		downloadFileParentPath = fileType == 1 ? PathUtils.getPictureDir(mDeviceId) : PathUtils.getVideoDir(mDeviceId);
		Logger.log("BackPlayFileListPresenter", "setFileType >>> downloadFileParentPath=" + downloadFileParentPath);
	}


	public int getFileIconRes() {
		// Type 1 gets the picture icon, and any other value gets the video icon.
		return fileType == 1 ? R.drawable.ic_picture : R.drawable.ic_video;
	}


	/**
	 * True as soon as one row is selected; false for an empty list.
	 */
	public synchronized boolean hasSelected() {

		if (backPlayDataList.size() == 0) {
			return false;
		}

		boolean hasSelected = false;
		for (int i = 0; i < backPlayDataList.size(); i++) {
			if (backPlayDataList.get(i).isSelected()) {
				hasSelected = true;
				break;
			}
		}

		return hasSelected;
	}

	public boolean isAllSelected() {

		// An empty list counts as not all selected.
		if (backPlayDataList.size() == 0) {
			return false;
		}

		boolean isAllSelected = true;
		for (int i = 0; i < backPlayDataList.size(); i++) {
			if (!backPlayDataList.get(i).isSelected()) {
				isAllSelected = false;
				break;
			}
		}

		return isAllSelected;
	}

	public void loadMore() {
		Logger.log("BackPlayFileListPresenter", "loadMore");
		// Requests the page after the last row's file name. The list must be non-empty, or get(-1)
		// throws.
		requestFileList(fileType, backPlayDataList.get(backPlayDataList.size() - 1).getFileName(), 1, 1);
	}
}
