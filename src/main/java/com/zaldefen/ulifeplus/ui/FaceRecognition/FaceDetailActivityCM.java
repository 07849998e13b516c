package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Launch target of FaceDetailActivity.start; keeps the shown face picture as a file (facePath) for the full-size viewer.
 */
public class FaceDetailActivityCM extends FaceDetailActivity{

    @Override
    public void showRecord(FaceRecord item) {
        super.showRecord(item);
        Glide.with(this).load(item.info.curUrl).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, GlideAnimation<? super File> animation) {
                facePath = file.getPath();
            }
        });
    }
}
