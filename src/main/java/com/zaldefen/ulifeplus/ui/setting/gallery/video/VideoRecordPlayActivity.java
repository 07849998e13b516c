/*
 * Plays a recorded audio/video file. start passes the path in the intent; initEventAndData builds
 * the GL renderer and the audio player, then creates the codec, registers the decode and record
 * callbacks, opens the file and starts playback. Decoded frames reach the renderer and audioPlayer
 * fields through VideoDecCallBack, so both are set up before playback starts. onDestroy stops
 * playback and decoding before dropping the callbacks and releasing the outputs.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.video;

import android.content.Context;
import android.content.Intent;
import android.media.AudioFormat;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.obravia.avplayer.surface.FrameRenderer;
import com.obravia.avplayer.surface.GLFrameSurface;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.io.File;

import app.core.player.AvCodec;
import app.core.player.audio.AudioPlayer;
import app.core.player.type.FrameType;

public class VideoRecordPlayActivity extends BaseActivity {

    /**
     * Package-visible view fields assigned by VideoRecordPlayActivity_ViewBinding; rlTop is also
     * toggled by VideoGestureListener.
     */
    GLFrameSurface glFrameSurface;
    RelativeLayout rlTop;
    ImageView ivBack;
    TextView tvTitle;

    private String filePath;

    private AvPlayerCodec.OnDecCallBack decCallBack;
    private AvPlayerCodec.OnRecCallBack recCallBack;
    private AvCodec player;


    /**
     * Package-visible so VideoDecCallBack can feed decoded audio and video into them.
     */
    AudioPlayer audioPlayer;
    FrameRenderer renderer;

    public static void start(Context context, String filePath) {
        Intent starter = new Intent(context, VideoRecordPlayActivity.class);
        starter.putExtra("file", filePath);
        context.startActivity(starter);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        filePath = intent.getStringExtra("file");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_record_play;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        //设置渲染器
        glFrameSurface.setEGLContextClientVersion(2);
        renderer = new FrameRenderer(glFrameSurface);
        glFrameSurface.setRenderer(renderer);
        glFrameSurface.setEnableZoom(true);
        glFrameSurface.setOnGestureListener(new VideoGestureListener(this));

        //初始化音频播放
        audioPlayer = new AudioPlayer(16000, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioPlayer.start();

        //初始化解码器
        player = new AvCodec();
        player.init();
        //设置解码回调
        player.setDecodeType(FrameType.YUV420);
        decCallBack = new VideoDecCallBack(this);
        player.setOnDecCallBack(decCallBack);

        //设置录制文件的回调
        recCallBack = new VideoRecCallBack(this);
        player.setOnRecCallBack(recCallBack);

        //设置录制文件路径
        player.openFile(filePath, false, 10);
        //开始录制文件播放
        player.startPlay(100);

        ivBack.setOnClickListener(new BackClickListener(this));
        // The title is the file name only, the last segment of the path.
        tvTitle.setText(new File(filePath).getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.stopPlay();
        player.closeFile();
        //停止解码
        player.stopDecode();
        player.setOnRecCallBack(null);
        player.setOnDecCallBack(null);
        // Each release sits in its own try block, so a failure in the renderer does not skip
        // stopping the audio.
        try {
            renderer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            audioPlayer.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
