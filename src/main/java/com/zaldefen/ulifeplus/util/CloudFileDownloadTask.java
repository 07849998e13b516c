/*
 * Background thread that downloads a list of cloud recordings, either the video files (mode 1) or
 * thumbnail pictures (mode 0). Each item is fetched with the OSS client when one is given,
 * otherwise over HTTP GET, and is retried up to three times until its target file exists. After
 * the download pass, the listener is called once per item with whether its video file exists, and
 * it can stop further callbacks by returning false. cancel and setPaused are called from other
 * threads: the loops check the volatile flags, and wait/notifyAll on this object block and wake
 * the worker.
 */
package com.zaldefen.ulifeplus.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;

import app.core.player.AvCodec;
import ulife.zaldefen.com.loglib.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.List;

/**
 * 云存储文件下载处理
 */
public class CloudFileDownloadTask extends Thread {

	private final String TAG = "CloudFileDownloadTask";
	
	/**
	 * These stream fields are shared between downloadFile and closeStreams, which releases them in
	 * its finally block after each attempt.
	 */
	private HttpURLConnection connection = null;
	private OutputStream fileOutput = null;
	private ByteArrayOutputStream byteBuffer = null;
	private InputStream inputStream = null;

	private OSS ossClient;
	private List<CloudPlayInfo> playInfos;
	private FileDownloadListener listener; /* 下载文件回调 */

	private String currentUrl;

	/**
	 * Set from the listener's return value. Once it is false, no more onFileDownload callbacks are
	 * made.
	 */
	private boolean keepGoing = true;
	private volatile boolean cancelled = false;
	private volatile boolean paused = false;
	
	/**
	 * 0表示只下载缓存图片
	 * 1表示下载视频文件
	 */
	int mode = 1;

	public CloudFileDownloadTask(OSS ossClient, List<CloudPlayInfo> CloudPlayInfoList, FileDownloadListener listener) {
		super();
		Logger.log(TAG, "downloadFile >>> create !!!" + this);
		this.ossClient = ossClient;
		this.playInfos = CloudPlayInfoList;
		this.listener = listener;
	}

	public CloudFileDownloadTask(int mode,OSS ossClient, List<CloudPlayInfo> CloudPlayInfoList, FileDownloadListener listener) {
		super();
		Logger.log(TAG, "downloadFile >>> create !!!" + this);
		this.ossClient = ossClient;
		this.playInfos = CloudPlayInfoList;
		this.listener = listener;
		this.mode = mode;
	}

	/**
	 * 从网络下载文件
	 * 
	 * @return 是否发生异常
	 */
	private boolean downloadFile(CloudPlayInfo cloudPlayInfo, File saveFile,boolean isPicture) {
		// Returns true when the attempt failed with a client, service, protocol, URL or IO
		// exception, and false otherwise.
		boolean exception = false;

		try {
			// With an OSS client the object is read by bucket and key. Without one, the video or
			// picture URL is fetched over HTTP with 10-second connect and read timeouts.
			if (ossClient != null) {
				inputStream = ossClient.getObject(new GetObjectRequest(cloudPlayInfo.getBucket(), cloudPlayInfo.getKey()))
						.getObjectContent();
			} else {
				Logger.log(TAG, "downloadFileFromNet >>> cloudPlayInfo.getUrl()=" + currentUrl);
				String downloadUrl = cloudPlayInfo.getUrl();

				if (isPicture) {
					downloadUrl = cloudPlayInfo.getPicUrl();
				}

				connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
				connection.setRequestMethod("GET");
				connection.setConnectTimeout(10000); // 10s 连接超时
				connection.setReadTimeout(10000); // 读取超时
				connection.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.79 Safari/537.36");
				connection.connect();

				// 输入流
				inputStream = connection.getInputStream();
			}

			Logger.log(TAG, "downloadFileFromNet >>> CloudPlayInfoList.size()=" + playInfos.size() + " >>> mSavePath=" + saveFile.getAbsolutePath());
			int count = 0;
			byte[] bytes = new byte[10240];
			byteBuffer = new ByteArrayOutputStream();
			// The whole body is buffered in memory in 10 KB reads. Cancelling stops the loop
			// between reads.
			while (!cancelled && (count = inputStream.read(bytes)) != -1) {
				byteBuffer.write(bytes, 0, count);
			}

			bytes = byteBuffer.toByteArray(); /* 获取缓存 */

			// The file is written only if the task is not cancelled and no file exists yet, so a
			// cancelled download leaves nothing on disk.
			if (!cancelled && !PathUtils.isFileExists(saveFile)) {
				fileOutput = new FileOutputStream(saveFile);

				try {
					fileOutput.write(bytes);
					fileOutput.flush();
				} catch (IOException e) {
					// Removes the partly written file so the existence check in the retry loop
					// does not treat it as complete.
					saveFile.delete();
					throw e;
				}
			}

			if (!isPicture) {
				return exception;
			}

			// For pictures, the raw download is converted by AvCodec, with the path plus ".jpg"
			// passed alongside the raw path, and the raw file is then deleted. runPictureDownload
			// checks that ".jpg" path to decide whether an item is done.
			AvCodec avcodec = new AvCodec();
			avcodec.init();
			avcodec.convert(saveFile.getAbsolutePath()+".jpg", saveFile.getAbsolutePath(), null, 0);
			avcodec.release();
			saveFile.delete();
		} catch (ClientException | ServiceException e) {
			exception = true;
			e.printStackTrace();
		} catch (ProtocolException e1) {
			exception = true;
			e1.printStackTrace();
		} catch (MalformedURLException e1) {
			exception = true;
			e1.printStackTrace();
		} catch (IOException e1) {
			exception = true;
			e1.printStackTrace();
		} finally {
			closeStreams();
		}

		return exception;
	}

	/**
	 * Closes each resource that was opened and ignores close errors, so one failure does not stop
	 * the others from being released.
	 */
	private void closeStreams() {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
			}
		}

		if (connection != null) {
			connection.disconnect();
		}

		if (byteBuffer != null) {
			try {
				byteBuffer.close();
			} catch (IOException e) {
			}
		}

		if (fileOutput != null) {
			try {
				fileOutput.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Also wakes the thread if it is paused, so doPause's loop sees the flag and returns.
	 */
	public void cancel() {
		cancelled = true;
		doResume();
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
		if (!this.paused) {
			doResume();
		}
	}

	private void waitIfPaused() {
		if (cancelled)
			return;
		if (paused) {
			doPause();
		}
	}

	/**
	 * Waits in a loop so that a wake-up while still paused and not cancelled blocks again. An
	 * interrupt ends the pause early.
	 */
	private void doPause() {
		Logger.log(TAG, "doPause !!!" + this);
		synchronized (this) {
			try {
				while (paused && !cancelled) {
					this.wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private void doResume() {
		Logger.log(TAG, "doResume !!!" + this);
		synchronized (this) {
			this.notifyAll();
		}
	}

	/**
	 * 文件下载回调
	 */
	public interface FileDownloadListener {
		boolean onFileDownload(boolean exists, CloudPlayInfo CloudPlayInfo);
	}

	private void runPictureDownload() {
		Logger.log(TAG, "downloadFile >>> start !!!" + this);

		// For each item, up to three attempts are made while the ".jpg" file is missing, with a
		// 2-second sleep after a failed attempt. The thread may pause between attempts.
		for (int i = 0; !cancelled && (i < playInfos.size()); i++) {
			long timeNow = System.currentTimeMillis();

			CloudPlayInfo cloudPlayInfo = playInfos.get(i);

			String savePath = cloudPlayInfo.getPicPath()+".jpg";
			File saveFile = new File(savePath);
			int canTryDownCount = 0;

			while (!cancelled && !PathUtils.isFileExists(saveFile) && canTryDownCount < 3) {
				// 已存在编码文件表示已下载的图片有处理过，不需要再重新下载
				// 文件不存在则下载
				boolean exception = downloadFile(cloudPlayInfo, new File(cloudPlayInfo.getPicPath()),true);

				if (exception && !cancelled) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				waitIfPaused();

				canTryDownCount++;
			}
		}

		// The callback reports whether the item's video file path exists, not the picture.
		for (int i = 0; !cancelled && (i < playInfos.size()); i++) {
			CloudPlayInfo playInfo = playInfos.get(i);

			File f = new File(playInfo.getFilePath());

			if (!cancelled && null != listener && keepGoing) {
				keepGoing = listener.onFileDownload(PathUtils.isFileExists(f), playInfo);
			}

			Logger.log(TAG, "downloadFile >>> onFileDownload=" + playInfo.getFilePath());
		}
	}

	private void runVideoDownload() {
		Logger.log(TAG, "downloadFile >>> start !!!" + this);

		for (int i = 0; !cancelled && (i < playInfos.size()); i++) {
			long timeNow = System.currentTimeMillis();

			CloudPlayInfo cloudPlayInfo = playInfos.get(i);

			File videoFile = new File(cloudPlayInfo.getFilePath());
			int canTryDownCount = 0;

			// Same three-attempt loop as for pictures, but the done check is on the video file
			// itself.
			while (!cancelled && !PathUtils.isFileExists(videoFile) && canTryDownCount < 3) {
				// 文件不存在则下载
				boolean exception = downloadFile(cloudPlayInfo, videoFile,false);

				if (exception && !cancelled) {
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				waitIfPaused();

				canTryDownCount++;
			}
		}

		for (int i = 0; !cancelled && (i < playInfos.size()); i++) {
			CloudPlayInfo playInfo = playInfos.get(i);

			File f = new File(playInfo.getFilePath());

			if (!cancelled && null != listener && keepGoing) {
				keepGoing = listener.onFileDownload(PathUtils.isFileExists(f), playInfo);
			}

			Logger.log(TAG, "downloadFile >>> onFileDownload=" + playInfo.getFilePath());
		}

		// Drops the client reference once the video pass is over.
		ossClient = null;
	}


	/**
	 * Any mode other than 0 or 1 makes the thread finish without downloading.
	 */
	@Override
	public void run() {
		super.run();
		if (mode == 0) {
			runPictureDownload();
		} else if (mode == 1) {
			runVideoDownload();
		}
	}
}
