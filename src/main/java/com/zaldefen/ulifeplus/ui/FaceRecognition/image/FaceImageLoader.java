package com.zaldefen.ulifeplus.ui.FaceRecognition.image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a face picture from its address into an image view.
 */
public class FaceImageLoader {

    public static void load(Activity activity, ImageView imageView, String url) {
        Glide.with(activity).load(url).into(imageView);
    }
}
