// Stand-in for the camera SDK's media codec (no native code): decodes standin.StandInFrame frames into YUV420/AUDIO callbacks, records and converts frame files, writes snapshot images.
package app.core.player;

import android.graphics.Bitmap;
import android.util.Log;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.avplayer.surface.FrameRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.player.type.CacheType;
import app.core.player.type.FrameType;
import app.core.player.type.RecordInfo;
import standin.StandInFrame;

public class AvCodec {
    private static final String TAG = "AvCodec";
    private volatile AvPlayerCodec.OnDecCallBack decCallBack;
    private volatile AvPlayerCodec.OnRecCallBack recCallBack;
    /** 0 after init, 1 started, 2 stopped: frames fed while stopped are dropped. */
    private volatile int state;
    private volatile boolean paused;
    private String input;
    private boolean loop;
    private final List<String> playQueue = new ArrayList<>();
    private volatile Thread playThread;
    private volatile int seekSecond = -1;
    private volatile String seekCapture;
    /** Output of a file conversion: frames of seconds [outStart, outStart + outSeconds) of the input, all if outSeconds < 0. */
    private String outPath;
    private int outStart;
    private int outSeconds;
    private OutputStream recordOut;
    private boolean tfRecord;
    private volatile String capturePath;
    private volatile String tfCapturePath;
    private volatile boolean loading;
    private volatile byte[] lastVideo;
    private int recordFrames;
    /** After a TF-card playback load (setFilePath 2): each new second of frame time is reported (AVRetPlayRecTime). */
    private volatile boolean tfPlayback;
    private int lastFrameTime;

    public void init() {
        state = 0;
        tfPlayback = false;
    }

    public void setOnDecCallBack(AvPlayerCodec.OnDecCallBack callBack) {
        decCallBack = callBack;
    }

    public void setOnRecCallBack(AvPlayerCodec.OnRecCallBack callBack) {
        recCallBack = callBack;
    }

    /** The stand-in decodes to YUV420 only. */
    public void setDecodeType(FrameType type) {
    }

    public void setFrameType(FrameType type) {
    }

    /** Frames are then fed with putData; the stand-in decodes each as it comes, so nothing queues up. */
    public synchronized void openCache(CacheType type, int frames, int bytes) {
        input = null;
    }

    public void setBufferMode(CacheType type, int frames, int bytes) {
        openCache(type, frames, bytes);
    }

    public void setMaxLatency(int ms) {
    }

    public void setEchoCancel(boolean enable, Object config) {
    }

    public synchronized void start(int session) {
        state = 1;
        paused = false;
        if (input != null && playThread == null) {
            play();
        }
    }

    public void startPlay(int session) {
        start(session);
    }

    public void setType(int session) {
        start(session);
    }

    public synchronized void stop() {
        state = 2;
        Thread t = playThread;
        playThread = null;
        if (t != null) {
            t.interrupt();
        }
    }

    public void stopPlay() {
        stop();
    }

    public void stopDecode() {
        stop();
    }

    public void stopPlayFile() {
        stop();
    }

    public synchronized void close() {
        stop();
        input = null;
        playQueue.clear();
    }

    public void closeFile() {
        close();
    }

    public synchronized void release() {
        close();
        closeRecord();
    }

    public void setPause(boolean pause) {
        paused = pause;
    }

    public synchronized void openFile(String path, boolean loop, int session) {
        input = path;
        this.loop = loop;
        if (state == 1 && playThread == null) {
            play();
        }
    }

    public void open(String path, boolean loop, int session) {
        openFile(path, loop, session);
    }

    public void openOutput(String path, boolean loop, int session) {
        openFile(path, loop, session);
    }

    public void playFile(String path, boolean loop, int session) {
        openFile(path, loop, session);
    }

    /** Queues a file to play after the current one; false if it holds no frames. */
    public synchronized boolean addPlayPath(String path) {
        byte[] bytes = read(path);
        if (bytes == null || StandInFrame.split(bytes) == null) {
            return false;
        }
        playQueue.add(path);
        return true;
    }

    /** Playback goes on from the given second; with a capture path its first picture is saved there. */
    public void seek(int second, String capturePath) {
        seekCapture = capturePath;
        seekSecond = Math.max(0, second);
    }

    public synchronized void configRecord(boolean record, String path, int startSecond, int seconds) {
        outPath = record ? path : null;
        outStart = startSecond;
        outSeconds = seconds;
    }

    public void startRecord(boolean record, String path, int startSecond, int seconds) {
        configRecord(record, path, startSecond, seconds);
    }

    public void start(boolean record, String path, int startSecond, int seconds) {
        configRecord(record, path, startSecond, seconds);
    }

    public void openInput(boolean record, String path, int startSecond, int seconds) {
        configRecord(record, path, startSecond, seconds);
    }

    /** Records the frames fed from now on into path, reporting its length (AVRetPlayRecTime) each whole second. */
    public synchronized void startRecord(String path, int session) {
        closeRecord();
        openRecord(path, false);
        recordFrames = 0;
    }

    public void stopRecord() {
        if (closeRecord()) {
            rec(RecordInfo.AVRetPlayRecRecordFinish, 0, 0);
        }
    }

    public void finishRecord() {
        stopRecord();
    }

    /** TF-card stream commands: 0 saves the next picture to path, 1 records the clip into path until its end frame, other values restart loading. */
    public void setFilePath(int operation, String path, int session) {
        if (operation == 0) {
            tfCapturePath = path;
        } else if (operation == 1) {
            synchronized (this) {
                closeRecord();
                openRecord(path, true);
            }
        } else {
            loading = true;
            tfPlayback = true;
            dec(FrameType.REC_LOADING, null, 0, 0, 0, 0, 0);
        }
    }

    /** Saves the current picture to path, or the next one if none was decoded yet. */
    public void addDataPath(String path) {
        byte[] frame = lastVideo;
        if (frame != null) {
            writeImage(path, frame);
        } else {
            capturePath = path;
        }
    }

    public void savePicture(String path) {
        addDataPath(path);
    }

    public void snapshot(String path) {
        addDataPath(path);
    }

    public long putData(byte[] data, int length, int type) {
        if (state == 2 || length < StandInFrame.HEADER) {
            return -1;
        }
        byte[] frame = length == data.length ? data : Arrays.copyOf(data, length);
        int recordedSeconds = 0;
        synchronized (this) {
            write(frame);
            if (recordOut != null && !tfRecord && isVideo(frame)) {
                int fps = Math.max(1, StandInFrame.field(frame, 3));
                recordedSeconds = ++recordFrames % fps == 0 ? recordFrames / fps : 0;
            }
        }
        if (recordedSeconds > 0) {
            rec(RecordInfo.AVRetPlayRecTime, recordedSeconds, 0);
        }
        decode(frame);
        int time = StandInFrame.field(frame, 6);
        if (tfPlayback && isVideo(frame) && time != lastFrameTime) {
            lastFrameTime = time;
            rec(RecordInfo.AVRetPlayRecTime, time, 0);
        }
        return 0;
    }

    public void feedData(byte[] data, int length, int type) {
        putData(data, length, type);
    }

    /** A frame file becomes an image of its first picture; anything else (already an image) is copied. */
    public void convert(String outPath, String inPath, String key, int type) {
        byte[] bytes = read(inPath);
        if (bytes == null) {
            return;
        }
        List<byte[]> frames = StandInFrame.split(bytes);
        if (frames == null) {
            try {
                Files.write(new File(outPath).toPath(), bytes);
            } catch (IOException e) {
                Log.w(TAG, "convert " + outPath, e);
            }
            return;
        }
        for (byte[] f : frames) {
            if (isVideo(f)) {
                writeImage(outPath, f);
                return;
            }
        }
    }

    public void convertFile(String outPath, String inPath, String key, int type) {
        convert(outPath, inPath, key, type);
    }

    private void play() {
        final String first = input;
        playThread = new Thread("AvCodec-play") {
            @Override
            public void run() {
                playFiles(this, first);
                synchronized (AvCodec.this) {
                    if (playThread == this) {
                        playThread = null;
                    }
                }
            }
        };
        playThread.start();
    }

    private boolean alive(Thread t) {
        return playThread == t && state == 1;
    }

    private void playFiles(Thread self, String path) {
        String convertTo;
        synchronized (this) {
            convertTo = outPath;
            if (convertTo != null) {
                openRecord(convertTo, false);
            }
        }
        while (path != null && alive(self)) {
            byte[] bytes = read(path);
            List<byte[]> frames = bytes == null ? null : StandInFrame.split(bytes);
            if (frames == null) {
                break;
            }
            int fps = 0;
            for (byte[] f : frames) {
                if (isVideo(f)) {
                    fps = StandInFrame.field(f, 3);
                    break;
                }
            }
            fps = fps > 0 ? fps : 10;
            int videoIndex = 0;
            int lastSecond = -1;
            for (int i = 0; i < frames.size() && alive(self); i++) {
                int seek = seekSecond;
                if (seek >= 0) {
                    seekSecond = -1;
                    videoIndex = 0;
                    i = 0;
                    while (i < frames.size() - 1 && (videoIndex < seek * fps || !isVideo(frames.get(i)))) {
                        videoIndex += isVideo(frames.get(i++)) ? 1 : 0;
                    }
                    capturePath = seekCapture;
                    lastSecond = -1;
                }
                byte[] f = frames.get(i);
                if (StandInFrame.field(f, 1) == StandInFrame.TYPE_END) {
                    continue;
                }
                int second = videoIndex / fps;
                if (convertTo != null) {
                    if (second >= outStart && (outSeconds < 0 || second < outStart + outSeconds)) {
                        synchronized (this) {
                            write(f);
                        }
                    }
                } else {
                    if (isVideo(f) && second != lastSecond) {
                        lastSecond = second;
                        rec(RecordInfo.AVRetPlayRecTime, second, 0);
                    }
                    String seekShot = seekCapture;
                    decode(f);
                    if (seekShot != null && capturePath == null && isVideo(f)) {
                        seekCapture = null;
                        rec(RecordInfo.AVRetPlayRecSeekCapture, second, 0);
                    }
                    if (!pace(self, f, fps)) {
                        return;
                    }
                }
                videoIndex += isVideo(f) ? 1 : 0;
            }
            if (!alive(self)) {
                return;
            }
            synchronized (this) {
                path = !playQueue.isEmpty() ? playQueue.remove(0) : loop ? path : null;
            }
        }
        if (convertTo != null) {
            if (closeRecord()) {
                rec(RecordInfo.AVRetPlayRecRecordFinish, 0, 0);
            }
        } else if (alive(self)) {
            rec(RecordInfo.AVRetPlayRecFinish, 0, 0);
        }
    }

    /** Plays video at its frame rate and holds while paused; false once stopped. */
    private boolean pace(Thread self, byte[] frame, int fps) {
        try {
            if (isVideo(frame)) {
                Thread.sleep(1000 / fps);
            }
            while (paused && alive(self)) {
                Thread.sleep(50);
            }
            return alive(self);
        } catch (InterruptedException e) {
            return false;
        }
    }

    private void decode(byte[] frame) {
        int type = StandInFrame.field(frame, 1);
        int time = StandInFrame.field(frame, 6);
        if (type == StandInFrame.TYPE_END) {
            boolean recorded;
            synchronized (this) {
                recorded = tfRecord && closeRecord();
            }
            dec(recorded ? FrameType.TF_RECORD_FINISH : FrameType.TF_PLAYBACK_FINISH, null, 0, 0, 0, time, 0);
        } else if (StandInFrame.field(frame, 2) == StandInFrame.CODEC_AUDIO) {
            byte[] pcm = StandInFrame.payload(frame);
            dec(FrameType.AUDIO, pcm, pcm.length, 0, 0, time, 0);
        } else if (isVideo(frame)) {
            lastVideo = frame;
            String path = capturePath;
            if (path != null) {
                capturePath = null;
                writeImage(path, frame);
            }
            path = tfCapturePath;
            if (path != null) {
                tfCapturePath = null;
                writeImage(path, frame);
                dec(FrameType.TF_CAPTURE_FINISH, null, 0, 0, 0, time, 0);
            }
            if (loading) {
                loading = false;
                dec(FrameType.REC_LOAD_SUCCESS, null, 0, 0, 0, time, 0);
            }
            if (!paused) {
                byte[] yuv = picture(frame);
                dec(FrameType.YUV420, yuv, yuv.length, StandInFrame.field(frame, 4), StandInFrame.field(frame, 5), time, StandInFrame.field(frame, 3));
            }
        }
    }

    private void dec(FrameType type, byte[] data, int length, int width, int height, int time, int fps) {
        AvPlayerCodec.OnDecCallBack cb = decCallBack;
        if (cb != null) {
            cb.decCallBack(type, data, length, width, height, time, fps, 0, 0, null);
        }
    }

    private void rec(RecordInfo type, long data, long total) {
        AvPlayerCodec.OnRecCallBack cb = recCallBack;
        if (cb != null) {
            cb.recCallBack(type, data, total);
        }
    }

    private static boolean isVideo(byte[] frame) {
        return StandInFrame.field(frame, 1) != StandInFrame.TYPE_END && StandInFrame.field(frame, 2) != StandInFrame.CODEC_AUDIO
                && StandInFrame.field(frame, 4) > 0 && StandInFrame.field(frame, 5) > 0;
    }

    /** The decoded picture: the frame's colour with a white bar that moves with the frame number. */
    public static byte[] picture(byte[] frame) {
        int w = StandInFrame.field(frame, 4);
        int h = StandInFrame.field(frame, 5);
        byte[] p = StandInFrame.payload(frame);
        int rgb = p.length >= 4 ? ByteBuffer.wrap(p).getInt() : 0x808080;
        int r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
        int cw = (w + 1) / 2, ch = (h + 1) / 2;
        byte[] yuv = new byte[w * h + 2 * cw * ch];
        Arrays.fill(yuv, 0, w * h, (byte) (0.299f * r + 0.587f * g + 0.114f * b));
        Arrays.fill(yuv, w * h, w * h + cw * ch, (byte) (-0.169f * r - 0.331f * g + 0.5f * b + 128));
        Arrays.fill(yuv, w * h + cw * ch, yuv.length, (byte) (0.5f * r - 0.419f * g - 0.081f * b + 128));
        int bar = Math.max(2, w / 32);
        int x0 = (int) ((long) StandInFrame.field(frame, 0) * bar % w);
        for (int y = 0; y < h; y++) {
            for (int x = x0; x < Math.min(w, x0 + bar); x++) {
                yuv[y * w + x] = (byte) 235;
                yuv[w * h + (y / 2) * cw + x / 2] = (byte) 128;
                yuv[w * h + cw * ch + (y / 2) * cw + x / 2] = (byte) 128;
            }
        }
        return yuv;
    }

    /** Given a folder, the picture goes into a new file in it. */
    private static void writeImage(String path, byte[] frame) {
        Bitmap bitmap = FrameRenderer.toBitmap(ByteBuffer.wrap(picture(frame)), StandInFrame.field(frame, 4), StandInFrame.field(frame, 5));
        File file = new File(path).isDirectory() ? new File(path, System.currentTimeMillis() + ".jpg") : new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "snapshot " + path, e);
        }
    }

    private void openRecord(String path, boolean tf) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            recordOut = new FileOutputStream(file);
            tfRecord = tf;
        } catch (IOException e) {
            Log.w(TAG, "record " + path, e);
        }
    }

    private void write(byte[] frame) {
        if (recordOut != null && StandInFrame.field(frame, 1) != StandInFrame.TYPE_END) {
            try {
                recordOut.write(frame);
            } catch (IOException e) {
                Log.w(TAG, "record", e);
            }
        }
    }

    /** True if a recording was open. */
    private synchronized boolean closeRecord() {
        if (recordOut == null) {
            return false;
        }
        try {
            recordOut.close();
        } catch (IOException e) {
            Log.w(TAG, "record", e);
        }
        recordOut = null;
        return true;
    }

    private static byte[] read(String path) {
        try {
            return path == null ? null : Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
