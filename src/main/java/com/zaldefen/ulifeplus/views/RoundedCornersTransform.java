/*
 * A Glide transformation that redraws the source bitmap at its own size with rounded corners. The
 * constructor converts the dp radius to pixels. transform passes the source to roundCorners, which
 * paints it through a clamped BitmapShader onto a pooled or new ARGB_8888 bitmap. getId gives
 * Glide a cache key that includes the rounded radius.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransform extends BitmapTransformation {
    private float radius = 0f;

    public RoundedCornersTransform(Context context, int dp) {
        super(context);
        // For example, 8 dp at display density 3 gives a 24-pixel radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * (float) dp;
    }

    /**
     * 把图片变成圆角
     *
     * @param pool 用于复用的bitmap缓存池
     * @param bmp  原图
     * @return 修改成圆角后的图
     */
    private Bitmap roundCorners(BitmapPool pool, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }

        // A same-sized bitmap from Glide's pool saves an allocation, and a new one is created when
        // none is available.
        Bitmap ret = pool.get(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);

        if (ret == null) {
            ret = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(ret);
        Paint paint = new Paint();
        Shader.TileMode localTileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bmp, localTileMode, localTileMode);
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0F, 0.0F, bmp.getWidth(), bmp.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return ret;
    }

    @Override
    public String getId() {
        // Radii of 24.4 and 24.0 both round to 24 and share a cache key.
        return RoundedCornersTransform.class.getName() + Math.round(radius);
    }

    /**
     * outWidth and outHeight are ignored, so the result keeps the source's dimensions.
     */
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap src1, int outWidth, int outHeight) {
        Bitmap result = roundCorners(pool, src1);
        return result;
    }
}
