// Stand-in for GifView (com.ant.liao, not on Maven Central): shows the GIF resource as its drawable, animated where the platform can.
package com.ant.liao;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImage(int resId) {
        setImageResource(resId);
        Drawable d = getDrawable();
        if (d instanceof Animatable) ((Animatable) d).start();
    }
}
