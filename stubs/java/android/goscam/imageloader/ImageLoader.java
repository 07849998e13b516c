// Stand-in for the camera SDK's image loader: loads an image into an ImageView as a circle through Glide.
package android.goscam.imageloader;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getmInstance() {
        return INSTANCE;
    }

    public void loadCircleImage(String url, int placeholder, final ImageView view) {
        Glide.with(view.getContext()).load(url).asBitmap().placeholder(placeholder).centerCrop()
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
    }
}
