/*
 * Plays a cloud recording timeline by downloading its files one after another and feeding them to
 * a player, and separately downloads one file to capture a preview frame at a seek point. Two
 * handler threads divide the work: the download thread owns the play list, its three indexes, the
 * timeline time and the main player's progress events, while the preview thread owns seek results
 * and the preview player. A typical order is seekTo, which asks the presenter for files, then
 * addPlayInfoList with ActionCode_Seek to fill the seek list, then startToPlay to copy that list
 * into the play list and begin the download chain. UI updates are posted to the main looper. An
 * OSS client built from STS credentials presigns download URLs, and a timer tells the presenter to
 * finish before those credentials lapse.
 */
package com.zaldefen.ulifeplus.entity;

import app.core.player.type.RecordInfo;
import app.platform.session.AppConfig;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.google.gson.Gson;
import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.media.player.GosCloudMediaPlayerImpl;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.data.cloud.entity.OssInfo;
import com.zaldefen.ulifeplus.device.ThreadPools;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.PathUtils;
import com.zaldefen.ulifeplus.ui.cloud.play.TFPlayView;
import com.zaldefen.ulifeplus.ui.cloud.play.CloudPlayView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import ulife.zaldefen.com.loglib.Logger;

/**
 * State is split between the two handler threads. Fields read from more than one thread are
 * guarded only where the code synchronizes: the seek time, the OSS client and the seek list.
 */
public class CloudPlayController {

	private final String Tag = "CloudPlayController";

	/**
	 * Action codes for addPlayInfoList. Only Seek and Play are routed by its switch: Seek goes to
	 * the preview thread and Play to the download thread.
	 */
	public static final int ActionCode_Seek = 0;

	public static final int ActionCode_Play = 1;

	public static final int ActionCode_Cut = 2;

	/**
	 * Message "what" values. Both handlers reuse some of these values, with different meanings on
	 * each thread.
	 */
	public static final int Action_addPlayInfoList = 100;

	public static final int Action_startToPlay = 101;

	public static final int Action_onFileDownload = 102;

	public static final int Action_AVRetPlayRecTime = 103;

	public static final int Action_AVRetPlayRecFinish = 104;

	public static final int Action_AVRetPlayRecSeekCapture = 105;

	public static final int Action_FileDownload = 106;
	
	public static final int Preview_FileDownload = 200;
	public static final int Cloud_FileDownload = 201;

	/**
	 * Entries are kept in ascending start-time order within each added batch. mNextDownloadIndex,
	 * mAddToPlayIndex and mCurrentPlayIndex all index into this list, and it is changed on the
	 * download thread.
	 */
	private List<CloudPlayInfo> mCloudPlayInfoPlayList = new ArrayList<>();
	/**
	 * Filled on the preview thread and copied into the play list on the download thread. Both
	 * steps hold its monitor.
	 */
	private List<CloudPlayInfo> mCloudPlayInfoSeekList = new ArrayList<>();

	private String mFileSavePath;
	private String mPreviewImageSavePath;

	private HandlerThread mDownloadHandlerThread;
	private Handler mDownloadHandler;
	private HandlerThread mPreviewHandlerThread;
	private Handler mPreviewHandler;

	private Timer mOssInfoTimer;

	private com.zaldefen.media.player.AvPlayer mGosCloudMediaPlayer;

	private com.zaldefen.media.player.AvPlayer mPreviewGosCloudMediaPlayer;

	private OSS mOSS;

	private CloudPlayView mView;

	private TFPlayView mPresenter;

	private CloudFileDownloadTask mPreviewFileDownloadTask;

	private CloudFileDownloadTask mPlayFileDownloadTask;

	/**
	 * Carries arguments in Message.obj. Progress events use eventType and time, list additions use
	 * infos, actionCode and startTime, and preview downloads use playInfo and isFileExists.
	 */
	public static class DataInfo {
		public List<CloudPlayInfo> infos = new ArrayList<>();
		public int actionCode;
		public RecordInfo eventType;
		public long time;
		public CloudPlayInfo playInfo;
		public boolean isFileExists;
		public long startTime;
	}

	/**
	 * mView must be non-null here, because the main player is taken from it. Both handler threads
	 * are started before the constructor returns, so any public call can post to them right away.
	 */
	public CloudPlayController(TFPlayView presenter, CloudPlayView iAVOption, String fileSavePath,
			String previewImageSavePath) {
		mPresenter = presenter;
		mView = iAVOption;
		mFileSavePath = fileSavePath;
		mPreviewImageSavePath = previewImageSavePath;
		mOssInfoTimer = new Timer();

		// 初始化预览
		mPreviewGosCloudMediaPlayer = new GosCloudMediaPlayerImpl();
		// The preview player only reacts to a seek capture. It shows the saved frame image and
		// then stops itself on the preview thread.
		mPreviewGosCloudMediaPlayer.setOnRecCallBack(new AvPlayerCodec.OnRecCallBack() {
			@Override
			public void recCallBack(RecordInfo type, long data, long flag) {
				if (mStopFlag)
					return;
				if (mView == null)
					return;
				switch (type) {
				case AVRetPlayRecSeekCapture:
					if (!mStopFlag && mView != null)
						mView.showVideoUrl(mPreviewImageSavePath);
					mPreviewHandler.sendEmptyMessage(Action_AVRetPlayRecSeekCapture);
					break;
				}
			}
		});

		mGosCloudMediaPlayer = mView.getPlayer();
		// Progress and finish events are forwarded to the download thread. The index and timeline
		// fields are then changed only there, in order with download events.
		mGosCloudMediaPlayer.setOnRecCallBack(new AvPlayerCodec.OnRecCallBack() {
			@Override
			public void recCallBack(RecordInfo type, long data, long flag) {
				if (mStopFlag)
					return;
				Logger.log("timeline", "recCallBack >>> type = " + type + ";data=" + data + ";flag=" + flag);
				switch (type) {
				case AVRetPlayRecTotalTime:
				case AVRetPlayRecTime:
					Message message = Message.obtain(mDownloadHandler);
					message.what = Action_AVRetPlayRecTime;
					DataInfo dataInfo = new DataInfo();
					dataInfo.eventType = type;
					dataInfo.time = data;
					message.obj = dataInfo;
					mDownloadHandler.sendMessage(message);
					break;
				case AVRetPlayRecFinish:
					mDownloadHandler.sendEmptyMessage(Action_AVRetPlayRecFinish);
					Logger.log(Tag, "recCallBack >>> AVRetPlayRecFinish >>> mSearchingFlag=" + mSearchingFlag);
					break;
				}
			}
		});

		// 下载
		mDownloadHandlerThread = new HandlerThread("download_cloud_ctrl");
		mDownloadHandlerThread.start();

		// Every play-list mutation and every player hand-off runs on this thread, one message at a
		// time.
		mDownloadHandler = new Handler(mDownloadHandlerThread.getLooper()) {

			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				case Action_startToPlay:
					startToPlay_Pri();
					break;
				case Action_AVRetPlayRecTime:
					if (mStopFlag)
						return;
					long data = ((DataInfo) msg.obj).time;
					RecordInfo type = ((DataInfo) msg.obj).eventType;
					AVRetPlayRecTime_Pri(type, data);
					break;
				case Action_AVRetPlayRecFinish:
					AVRetPlayRecFinish_Pri();
					break;
				case Action_addPlayInfoList:
					DataInfo dataInfo = (DataInfo) msg.obj;
					addPlayInfoList_Pri(dataInfo.infos, dataInfo.actionCode, dataInfo.startTime);
					break;
				// A finished download hands the entry at mAddToPlayIndex to the player, and the
				// index advances only if playNext succeeds. The next download is then started
				// either way, so downloads stay strictly sequential.
				case Action_onFileDownload:
					if ((boolean) msg.obj)
						if (playNext(mAddToPlayIndex, getSeekTo()))
							mAddToPlayIndex++;
					startDownloadPlayFile();
					break;
				}
			}
		};

		// 预览 下载
		mPreviewHandlerThread = new HandlerThread("download_preview_ctrl");
		mPreviewHandlerThread.start();

		mPreviewHandler = new Handler(mPreviewHandlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.what) {
				// A new play request cancels any preview download that is still running.
				case Action_startToPlay:
					if (mStopFlag)
						return;
					stopDownloadPreviewFile();
					break;
				case Action_AVRetPlayRecSeekCapture:
					if (mPreviewGosCloudMediaPlayer != null)
						mPreviewGosCloudMediaPlayer.stop();
					break;
				case Action_onFileDownload:
					DataInfo dataInfo = (DataInfo) msg.obj;
					if (dataInfo.isFileExists) {
						// The seek offset is relative to the file. For example, a seek to 1003 in
						// a file starting at 1000 opens it at offset 3 and writes the captured
						// frame to mPreviewImageSavePath.
						long currTime = getSeekTo();
						CloudPlayInfo cloudPlayInfo = dataInfo.playInfo;
						Logger.log(Tag,
								"OnFileDownloadListener >>> onFileDownload >>> cloudPlayInfo.getFilePath()="
										+ cloudPlayInfo.getFilePath() + " >>> seekTime="
										+ (currTime - cloudPlayInfo.getStartTime()) + " >>> mPreviewImageSavePath="
										+ mPreviewImageSavePath + "," + "seekTo=" + currTime);

						mPreviewGosCloudMediaPlayer.openWithToken(cloudPlayInfo.getFilePath(),
								(int) (currTime - cloudPlayInfo.getStartTime()), mPreviewImageSavePath);
					}
					break;
				case Action_addPlayInfoList:
					DataInfo dataInfo2 = (DataInfo) msg.obj;
					addPlayInfoList_Pri(dataInfo2.infos, dataInfo2.actionCode, dataInfo2.startTime);
					break;
				}
			}
		};
	}

	/**
	 * Runs when the player finishes a file. When fewer than 3 entries remain and every entry has
	 * already been queued for download, it asks the presenter (mode 1) for files starting at the
	 * last entry's end time. mSearchingFlag blocks repeat requests until a Play batch arrives.
	 */
	private void AVRetPlayRecFinish_Pri() {
		Logger.log(Tag, "recCallBack >>> AVRetPlayRecFinish >>> mSearchingFlag=" + mSearchingFlag);
		mCurrentPlayIndex++;
		if (mSearchingFlag)
			return;
		int size = mCloudPlayInfoPlayList.size();
		Logger.log(Tag, "recCallBack >>> AVRetPlayRecFinish >>> size=" + size + " >>> " + "mBackCurrentTimeFlag="
				+ mBackCurrentTimeFlag);
		// In back-to-current-time mode no further files are requested. The flag is cleared once
		// playback reaches the end of the list.
		if (mBackCurrentTimeFlag) {
			if (mCurrentPlayIndex == size) {
				Logger.log(Tag, "recCallBack >>> AVRetPlayRecFinish >>> backToCurrentTime >>> mCurrentPlayIndex="
						+ mCurrentPlayIndex + " >>> mCloudPlayInfoPlayList.size()=" + mCloudPlayInfoPlayList.size());
				mBackCurrentTimeFlag = false;
			}
			return;
		}
		Logger.log(Tag, "recCallBack >>> AVRetPlayRecFinish >>> mSearchingFlag=" + mSearchingFlag
				+ " >>> mCurrentPlayIndex=" + mCurrentPlayIndex + " >>> mNextDownloadIndex=" + mNextDownloadIndex
				+ " >>> size=" + size + " >>> " + "Math.abs(size - mCurrentPlayIndex)="
				+ Math.abs(size - mCurrentPlayIndex));
		// Example: with size 10 and mCurrentPlayIndex just raised to 8, |10-8| = 2 < 3, so more
		// files are requested if mNextDownloadIndex is 10.
		if (!mSearchingFlag && Math.abs(size - mCurrentPlayIndex) < 3 && mNextDownloadIndex >= size) {
			mSearchingFlag = true;
			long startTime = mCloudPlayInfoPlayList.get(size - 1).getEndTime();
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					mPresenter.onProgress(1, startTime, -1);
				}
			});
		}
	}

	private Handler mMainHandler = new Handler(Looper.getMainLooper());
	/**
	 * AddPlayFileMaxNum caps each Play batch. SeekSearchTimeDuration is the window in seconds that
	 * seekTo asks for. PreDownloadFileSize is how many seek files the preview fetches.
	 */
	private final int AddPlayFileMaxNum = 200;
	private final int SeekSearchTimeDuration = 120;
	private final int PreDownloadFileSize = 1;
	private boolean mBackCurrentTimeFlag = false;

	/**
	 * Turns player progress into an absolute timeline time in seconds. A value of -1 means
	 * playback has just restarted: the first event reports -1 to the view and arms the value at 0.
	 * Corrupted entries are skipped by moving mCurrentPlayIndex forward.
	 */
	private void AVRetPlayRecTime_Pri(RecordInfo type, long data) {
		if (mTimeLineMoveTime == -1) {
			Logger.log("play_line", "-1,,,data=" + data + ",mTimeLineMoveTime=" + mTimeLineMoveTime);
			final long moveTime = mTimeLineMoveTime;
			mTimeLineMoveTime = 0;
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (null == mView)
						return;
					mView.onPlaybackStateChanged(false, moveTime);
				}
			});
			return;
		}
		int size = mCloudPlayInfoPlayList.size();
		Logger.log("timeline", "recCallBack >>> size =" + size + " >>> mCurrentPlayIndex=" + mCurrentPlayIndex);
		CloudPlayInfo cloudPlayInfo = null;
		if (mCurrentPlayIndex < size) {
			while (true) {
				cloudPlayInfo = mCloudPlayInfoPlayList.get(mCurrentPlayIndex);
				Logger.log("timeline", "recCallBack >>> cloudPlayInfo=" + cloudPlayInfo);
				if (!cloudPlayInfo.isCorrupted()) {
					break;
				} else {
					Logger.log("timeline", "recCallBack >>> file is Corrupted!!!");
					cloudPlayInfo = null;
					mCurrentPlayIndex++;
					if (mCurrentPlayIndex >= size)
						break;
				}
			}
		}
		Logger.log("play_line", "data=" + data + ",mTimeLineMoveTime=" + mTimeLineMoveTime);
		if (null == cloudPlayInfo)
			return;
		long startTime = cloudPlayInfo.getStartTime();
		long endTime = cloudPlayInfo.getEndTime();
		int timeDuration = (int) data;
		// A zero progress value while the timeline is armed marks the start of a file. The view is
		// refreshed and told the file's start time, plus a second state call when the seek landed
		// exactly on that start.
		if (timeDuration == 0 && mTimeLineMoveTime == 0) {
			long seekTime = getSeekTo() - startTime;
			mTimeLineMoveTime = 0;
			final long moveTime = startTime;
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (null == mView)
						return;
					mView.refreshTimeScale();
					mView.onPlaybackStateChanged(true, moveTime);
					if (seekTime == 0) {
						mView.onPlaybackStateChanged(false, moveTime);
					}
				}
			});
			Logger.log("timeline", "recCallBack >>> seekTime=" + seekTime);
			return;
		} else {
			Logger.log("timeline", "recCallBack >>> mTimeLineMoveTime =" + mTimeLineMoveTime);
			// Example with a file spanning 1000 to 1060 and data 5: the first event sets 1005, and
			// later events add 1 each, giving 1006 and so on. If the stored time falls outside the
			// current file, for example 1061 against a file starting at 1070, it jumps to 1070.
			if (mTimeLineMoveTime == 0) {
				mTimeLineMoveTime = startTime + timeDuration;
			} else if (mTimeLineMoveTime >= startTime && mTimeLineMoveTime <= endTime) {
				mTimeLineMoveTime += 1;
			} else {
				mTimeLineMoveTime = startTime;
			}
			Logger.log(
					"timeline",
					"recCallBack >>> mTimeLineMoveTime ="
							+ mTimeLineMoveTime
							+ " date="
							+ DateUtils.format(new Date(mTimeLineMoveTime * 1000),
									new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
			final long moveTime = mTimeLineMoveTime;
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (null == mView)
						return;
					mView.onPlaybackStateChanged(false, moveTime);
				}
			});
		}
	}

	/**
	 * Synchronized because the client is set from the caller's thread and read from the download
	 * and preview threads.
	 */
	public synchronized OSS getOSSClient() {
		return mOSS;
	}

	/**
	 * A value of -1 means no seek has been made yet. In that case startToPlay_Pri builds no play
	 * list.
	 */
	private long mSeekTo = -1;

	private synchronized long getSeekTo() {
		return mSeekTo;
	}

	private synchronized void setSeekTo(long seekTo) {
		mSeekTo = seekTo;
	}

	/**
	 * The presigned URL is valid for 30*24*3600 = 2,592,000 seconds (30 days). Returns null if no
	 * client has been set yet or if presigning throws.
	 */
	private String getCloudFileUrl(String fileName, String bucketName) {
		String url = null;
		OSS oss = getOSSClient();
		if (null != oss) {
			try {
				url = oss.presignConstrainedObjectURL(bucketName, fileName, 30 * 24 * 3600L);
			} catch (ClientException e) {
				e.printStackTrace();
			}
		}
		return url;
	}

	/**
	 * Builds the download URL from the address of the first configured server, with the object key
	 * as the file parameter.
	 */
	private String getCloudFileUrlFromServer(String fileName, String bucketName) {
		String address = AppConfig.getInstance().getServer(0).address;
		return "http://" + address + "/api/oss/oss-service/video/download?file=" + fileName;
	}

	/**
	 * The local path is the save directory plus the entry's start time. The URL source depends on
	 * UlifeplusApp.userType.
	 */
	private void setPlayUrlAndPath(CloudPlayInfo cloudPlayInfo, boolean isGetURL) {
		cloudPlayInfo.setFilePath(mFileSavePath + File.separator + cloudPlayInfo.getStartTime());
		if (isGetURL) {
			if (UlifeplusApp.userType == 18) {
				cloudPlayInfo.setUrl(getCloudFileUrlFromServer(cloudPlayInfo.getKey(), cloudPlayInfo.getBucket()));
			} else {
				cloudPlayInfo.setUrl(getCloudFileUrl(cloudPlayInfo.getKey(), cloudPlayInfo.getBucket()));
			}
		}
	}

	/**
	 * Mode 2 asks the presenter for the cut range.
	 */
	public void getCutPlayFileList(long startTime, long endTime) {
		mPresenter.onProgress(2, startTime, endTime);
	}

	/**
	 * Each call replaces the client and schedules one more timer task. The task fires at 5/6 of
	 * the credential duration; for example, 3600 seconds gives 3,000,000 ms.
	 */
	public void setOssData(Context context, final OssInfo ossInfo) {
		OSSLog.disableLog();
		OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossInfo.getKey(),
				ossInfo.getSecret(), ossInfo.getToken());
		ClientConfiguration conf = new ClientConfiguration();
		conf.setConnectionTimeout(10 * 1000); // 连接超时
		conf.setSocketTimeout(10 * 1000); // socket超时
		conf.setMaxConcurrentRequest(5); // 最大并发请求数
		conf.setMaxErrorRetry(5); // 失败后最大重试次数
		setOSSClient(new OSSClient(context, ossInfo.getEndPoint(), credentialProvider, conf));
		mOssInfoTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mPresenter.onPlayFinished();
			}
		}, ossInfo.getDurationSeconds() * 1000 * 5 / 6);
	}

	private synchronized void setOSSClient(OSS OSS) {
		this.mOSS = OSS;
	}

	/**
	 * Posts to both threads. The preview thread cancels its download, and the download thread
	 * rebuilds the play list from the latest seek results.
	 */
	public void startToPlay() {
		mPreviewHandler.sendEmptyMessage(Action_startToPlay);
		mDownloadHandler.sendEmptyMessage(Action_startToPlay);
	}

	/**
	 * Cancels and joins the running download and stops the player. It then drops any queued
	 * progress, finish and download messages from the previous session before resetting all
	 * indexes to 0 and the timeline to -1.
	 */
	private void startToPlay_Pri() {
		if (mStopFlag)
			return;
		stopDownloadPlayFile();
		mGosCloudMediaPlayer.stop();
		mDownloadHandler.removeCallbacksAndMessages(null);
		long seekTo = getSeekTo();
		if (seekTo != -1) {
			mCloudPlayInfoPlayList.clear();
			synchronized (mCloudPlayInfoSeekList) {
				mCloudPlayInfoPlayList.addAll(mCloudPlayInfoSeekList);
			}
			mSearchingFlag = false;
			mTimeLineMoveTime = -1;
			mNextDownloadIndex = 0;
			mAddToPlayIndex = 0;
			mCurrentPlayIndex = 0;
			startDownloadPlayFile();
		}
	}

	/**
	 * The index of the entry the player is playing, or -1 when stopped.
	 */
	private int mCurrentPlayIndex = -1;

	/**
	 * Entry 0 is opened, seeking to the seek time inside it; for example, a seek to 1003 in a file
	 * starting at 1000 calls openAt with 3. Later entries are appended with startRecord, and a
	 * false result marks the entry corrupted so AVRetPlayRecTime_Pri skips it. Returns true only
	 * for a valid file.
	 */
	private boolean playNext(int addToPlayIndex, long currTime) {
		if (mStopFlag)
			return false;
		int size = mCloudPlayInfoPlayList.size();
		if (addToPlayIndex >= size) {
			return false;
		}
		boolean flag = false;
		CloudPlayInfo cloudPlayInfo = mCloudPlayInfoPlayList.get(addToPlayIndex);
		if (addToPlayIndex != -1) {
			File file = new File(cloudPlayInfo.getFilePath());
			Logger.log(Tag,
					"playNext >>> cloudPlayInfo.getFilePath()=" + cloudPlayInfo.getFilePath() + " >>> file.length="
							+ file.length());
			if (PathUtils.isValidFile(file)) {
				Logger.log(Tag, "playNext >>>cloudPlayInfo.getFilePath()=" + cloudPlayInfo.getFilePath()
						+ " >>> addToPlayIndex=" + addToPlayIndex);
				flag = true;
				if (addToPlayIndex != 0) {
					// 是否是文件损坏
					boolean startRecordFlag = mGosCloudMediaPlayer.startRecord(cloudPlayInfo.getFilePath());
					boolean isCorrupted = !startRecordFlag;
					cloudPlayInfo.setCorrupted(isCorrupted);
				} else {
					mStartMoveTime = cloudPlayInfo.getStartTime();
					int shortSeekTo = (int) (currTime - cloudPlayInfo.getStartTime());
					Logger.log(Tag,
							"playNext >>> cloudPlayInfo.getStartTime()=" + cloudPlayInfo.getStartTime() + " >>> "
									+ "cloudPlayInfo.getEndTime()=" + cloudPlayInfo.getEndTime() + " >>> seekTo="
									+ currTime + " >>> shortSeekTo=" + shortSeekTo);
					// Offsets outside 0..6 are only logged. Playback still proceeds.
					if (shortSeekTo < 0 || shortSeekTo > 6) {
						Logger.log(Tag, "playNext >>> shortSeekTo is out of range !!!!!!!!!!!!!!");
					}
					if (shortSeekTo > 0) {
						mGosCloudMediaPlayer.openAt(cloudPlayInfo.getFilePath(), shortSeekTo);
					} else {
						mGosCloudMediaPlayer.open(cloudPlayInfo.getFilePath());
					}
				}
			}
		}
		return flag;
	}

	/**
	 * Each download's listener posts Action_onFileDownload, and that handler calls back here, so
	 * files are fetched one task at a time. The chain stops when the index is -1 or past the end
	 * of the list.
	 */
	private void startDownloadPlayFile() {
		if (mStopFlag)
			return;
		Logger.log(Tag, "startDownloadPlayFile >>> mNextDownloadIndex=" + mNextDownloadIndex + ",size="
				+ mCloudPlayInfoPlayList.size());
		if (mNextDownloadIndex == -1)
			return;
		if (mNextDownloadIndex >= mCloudPlayInfoPlayList.size())
			return;
		// On the first call with two or more entries, entries 0 and 1 share one task. The
		// post-increment inside the argument list leaves mNextDownloadIndex at 1, not 2.
		if (mNextDownloadIndex == 0 && mCloudPlayInfoPlayList.size() >= 2) {
			mPlayFileDownloadTask = new CloudFileDownloadTask(null, getDownloadCloudPlayInfoList(
					mCloudPlayInfoPlayList.get(mNextDownloadIndex++), mCloudPlayInfoPlayList.get(mNextDownloadIndex)),
					new CloudFileDownloadTask.FileDownloadListener() {
						@Override
						public boolean onFileDownload(boolean isFileExists, CloudPlayInfo cloudPlayInfo) {
							Logger.log(Tag,
									"OnFileDownloadListener >>> onFileDownload >>> cloudPlayInfo.getFilePath()="
											+ cloudPlayInfo.getFilePath());
							Message message = Message.obtain(mDownloadHandler);
							message.what = Action_onFileDownload;
							message.obj = isFileExists;
							mDownloadHandler.sendMessage(message);
							return false;
						}
					});
		} else {
			CloudPlayInfo cloudPlayInfo = mCloudPlayInfoPlayList.get(mNextDownloadIndex++);
			mPlayFileDownloadTask = new CloudFileDownloadTask(null, getDownloadCloudPlayInfoList(cloudPlayInfo),
					new CloudFileDownloadTask.FileDownloadListener() {
						@Override
						public boolean onFileDownload(boolean isFileExists, CloudPlayInfo cloudPlayInfo) {
							Logger.log(Tag,
									"OnFileDownloadListener >>> onFileDownload >>> cloudPlayInfo.getFilePath()="
											+ cloudPlayInfo.getFilePath());
							Message message = Message.obtain(mDownloadHandler);
							message.what = Action_onFileDownload;
							message.obj = isFileExists;
							mDownloadHandler.sendMessage(message);
							return true;
						}
					});
		}
		startTask(mPlayFileDownloadTask);
	}

	/**
	 * Downloads the first min(fileSize, seek list size) entries. With PreDownloadFileSize set to
	 * 1, that is the first entry only. The task thread is started directly rather than run on a
	 * pool.
	 */
	private void startDownloadPreviewFile(int fileSize) {
		if (mStopFlag)
			return;
		int min = Math.min(fileSize, mCloudPlayInfoSeekList.size());
		CloudPlayInfo[] cloudPlayInfos = new CloudPlayInfo[min];
		for (int i = 0; i < cloudPlayInfos.length; i++) {
			CloudPlayInfo cloudPlayInfo = mCloudPlayInfoSeekList.get(i);
			cloudPlayInfos[i] = cloudPlayInfo;
		}
		mPreviewFileDownloadTask = new CloudFileDownloadTask(null, getDownloadCloudPlayInfoList(cloudPlayInfos),
				new CloudFileDownloadTask.FileDownloadListener() {
					@Override
					public boolean onFileDownload(boolean isFileExists, CloudPlayInfo cloudPlayInfo) {
						Message message = Message.obtain(mPreviewHandler);
						message.what = Action_onFileDownload;
						DataInfo dataInfo = new DataInfo();
						dataInfo.playInfo = cloudPlayInfo;
						dataInfo.isFileExists = isFileExists;
						message.obj = dataInfo;
						mPreviewHandler.sendMessage(message);
						return true;
					}
				});
		mPreviewFileDownloadTask.start();
	}

	/**
	 * Fills in the URL and local path on the given objects themselves, then returns them in a new
	 * list.
	 */
	private List<CloudPlayInfo> getDownloadCloudPlayInfoList(CloudPlayInfo... cloudPlayInfos) {
		List<CloudPlayInfo> cloudPlayInfoList = new ArrayList<>();
		for (CloudPlayInfo cloudPlayInfo : cloudPlayInfos) {
			setPlayUrlAndPath(cloudPlayInfo, true);
			cloudPlayInfoList.add(cloudPlayInfo);
		}
		return cloudPlayInfoList;
	}

	/**
	 * mNextDownloadIndex is the next entry to download, and mAddToPlayIndex is the next entry to
	 * hand to the player. A value of -1 on either stops that part of the chain.
	 */
	private int mNextDownloadIndex = -1;
	private int mAddToPlayIndex = -1;

	/**
	 * The indexes are reset before cancelling, so a late download callback finds
	 * startDownloadPlayFile returning early. join blocks the calling thread.
	 */
	public void stopDownloadPlayFile() {
		mNextDownloadIndex = -1;
		mAddToPlayIndex = -1;
		mCurrentPlayIndex = -1;
		if (null != mPlayFileDownloadTask) {
			mPlayFileDownloadTask.cancel();
			try {
				mPlayFileDownloadTask.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cancels without waiting for the task to end.
	 */
	public void stopDownloadPreviewFile() {
		if (null != mPreviewFileDownloadTask) {
			mPreviewFileDownloadTask.cancel();
		}
	}

	/**
	 * mStopFlag is checked by callbacks and handlers. It is set by stopController and
	 * destroyController and cleared by resumeController. mStartMoveTime is written only in
	 * playNext.
	 */
	private boolean mStopFlag = false;
	private long mStartMoveTime = -1;

	/**
	 * The stop flag is set before the threads quit, so callbacks arriving meanwhile return early.
	 * quitSafely still lets already-due messages run. The save directory is emptied on a
	 * background pool after the lists are cleared.
	 */
	public void destroyController() {
		if (null != mOssInfoTimer) {
			mOssInfoTimer.cancel();
			mOssInfoTimer.purge();
		}
		mStopFlag = true;
		mPreviewGosCloudMediaPlayer.release();
		try {
			mDownloadHandlerThread.quitSafely();
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mPreviewHandlerThread.quitSafely();
		} catch (Exception e) {
			e.printStackTrace();
		}

		stopDownloadPlayFile();
		stopDownloadPreviewFile();
		clearCache();
		mCloudPlayInfoSeekList.clear();
		mCloudPlayInfoPlayList.clear();
		mGosCloudMediaPlayer = null;
		mPresenter = null;
		mView = null;
	}

	/**
	 * mSearchingFlag is true while a request for more files is pending. mTimeLineMoveTime is -1
	 * after a restart, 0 while waiting for the first progress event, and otherwise an absolute
	 * time in seconds.
	 */
	private boolean mSearchingFlag = false;
	private long mTimeLineMoveTime = -1;

	/**
	 * Copies the list into a DataInfo and routes it by action code. Any other code sends nothing.
	 */
	public void addPlayInfoList(List<CloudPlayInfo> cloudPlayInfoList, int actionCode, long startTime) {
		DataInfo dataInfo = new DataInfo();
		dataInfo.infos.addAll(cloudPlayInfoList);
		dataInfo.actionCode = actionCode;
		dataInfo.startTime = startTime;
		Message message = null;
		Handler handler = null;
		switch (actionCode) {
		case ActionCode_Seek:
			message = Message.obtain(mPreviewHandler);
			message.what = Action_addPlayInfoList;
			message.obj = dataInfo;
			handler = mPreviewHandler;
			break;
		case ActionCode_Play:
			message = Message.obtain(mDownloadHandler);
			message.what = Action_addPlayInfoList;
			message.obj = dataInfo;
			handler = mDownloadHandler;
			break;
		}

		if (null != message)
			handler.sendMessage(message);
	}

	private void addPlayInfoList_Pri(List<CloudPlayInfo> cloudPlayInfoList, int actionCode, long startTime) {
		Logger.log(Tag, "addPlayInfoList >>> actionCode=" + actionCode);
		if (mStopFlag)
			return;
		switch (actionCode) {
		case ActionCode_Seek:
			long seekTo = getSeekTo();
			Logger.log(Tag, "addPlayInfoList >>> actionCode=" + actionCode + " >>> " + "startTime=" + startTime + " >>> "
					+ "getSeekTo=" + seekTo + "," + "size=" + cloudPlayInfoList.size());
			if ((cloudPlayInfoList.isEmpty()))
				break;

			// Only results for the current seek target are kept; results from an earlier seek are
			// dropped. They replace the seek list and start a preview download.
			if (startTime == seekTo) {
				synchronized (mCloudPlayInfoSeekList) {
					mCloudPlayInfoSeekList.clear();
					mCloudPlayInfoSeekList.addAll(cloudPlayInfoList);
				}
				startDownloadPreviewFile(PreDownloadFileSize);
			}
			break;
		case ActionCode_Play:
			mSearchingFlag = false;
			if ((cloudPlayInfoList.isEmpty()))
				break;
			// True when every existing entry has already been queued for download. The download
			// chain has then stopped and must be restarted after the append.
			boolean startDownload = mNextDownloadIndex >= mCloudPlayInfoPlayList.size();

			// Sorts the DataInfo copy, not the caller's list, by ascending start time.
			Collections.sort(cloudPlayInfoList, new Comparator<CloudPlayInfo>() {
				@Override
				public int compare(CloudPlayInfo lhs, CloudPlayInfo rhs) {
					if (lhs.getStartTime() > rhs.getStartTime()) {
						return 1;
					} else if (lhs.getStartTime() < rhs.getStartTime()) {
						return -1;
					} else {
						return 0;
					}
				}
			});
			// For example, a batch of 250 files appends only the 200 earliest.
			mCloudPlayInfoPlayList
					.addAll(cloudPlayInfoList.size() > AddPlayFileMaxNum ? cloudPlayInfoList.subList(0,
							AddPlayFileMaxNum) : cloudPlayInfoList);
			Logger.log(Tag, "addPlayInfoList >>> startDownload=" + startDownload);
			if (startDownload)
				startDownloadPlayFile();
			break;
		}

	}

	/**
	 * Fills in each entry's URL and path before serializing with Gson. An empty list gives "".
	 */
	public String getPlayInfo(List<CloudPlayInfo> cloudPlayInfoList) {
		if (cloudPlayInfoList.isEmpty())
			return "";
		for (CloudPlayInfo cloudPlayInfo : cloudPlayInfoList) {
			setPlayUrlAndPath(cloudPlayInfo, true);
		}
		String json = new Gson().toJson(cloudPlayInfoList);
		return json;
	}

	/**
	 * Unlike destroyController, this keeps the threads and players, so resumeController can reuse
	 * the controller.
	 */
	public void stopController() {
		mStopFlag = true;
		stopDownloadPlayFile();
		stopDownloadPreviewFile();
		mGosCloudMediaPlayer.stop();
		mCloudPlayInfoSeekList.clear();
		mCloudPlayInfoPlayList.clear();
	}

	public void resumeController() {
		mStopFlag = false;
	}

	/**
	 * The task is executed as a Runnable on the shared default pool.
	 */
	private void startTask(Thread task) {
		ThreadPools.getDefaultPool().execute(task);
	}

	/**
	 * Deletes the direct children of the save directory on the network pool.
	 */
	private void clearCache() {
		ThreadPools.getNetworkPool().execute(new Runnable() {
			@Override
			public void run() {
				File file = new File(mFileSavePath);
				File[] files = file.listFiles();
				if (files != null && files.length > 0) {
					for (File file2 : files) {
						file2.delete();
					}
				}
			}
		});
	}

	/**
	 * Pauses or resumes both download tasks if they exist.
	 */
	public void setPause(boolean pause) {
		if (null != mPreviewFileDownloadTask) {
			mPreviewFileDownloadTask.setPaused(pause);
		}
		if (null != mPlayFileDownloadTask) {
			mPlayFileDownloadTask.setPaused(pause);
		}
	}

	/**
	 * Records the target and asks the presenter (mode 0) for files in a 120-second window. For
	 * example, seekTo(5000) requests 5000 to 5120, and the results return through addPlayInfoList
	 * with ActionCode_Seek.
	 */
	public void seekTo(long seekTo) {
		if (mStopFlag)
			return;
		mBackCurrentTimeFlag = false;
		stopDownloadPreviewFile();
		setSeekTo(seekTo);
		mPresenter.onProgress(0, seekTo, seekTo + SeekSearchTimeDuration);
	}

	public void saveCapture(String path) {
		mGosCloudMediaPlayer.setDataPath(path);
	}

	/**
	 * Enters back-to-current-time mode. If playback is already at the end of the list, the mode is
	 * cleared again at once.
	 */
	public void setCanBackCurrentTime() {
		mSearchingFlag = false;
		mBackCurrentTimeFlag = true;
		if (mCurrentPlayIndex == mCloudPlayInfoPlayList.size()) {
			Logger.log(Tag, "setCanBackCurrentTime >>> backToCurrentTime >>> mCurrentPlayIndex=" + mCurrentPlayIndex
					+ " >>> mCloudPlayInfoPlayList.size()=" + mCloudPlayInfoPlayList.size());
			mBackCurrentTimeFlag = false;
		}
	}

}
