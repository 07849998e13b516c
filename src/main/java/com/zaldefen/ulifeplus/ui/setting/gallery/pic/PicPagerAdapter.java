/*
 * Supplies ViewPager pages for a list of image paths, one zoomable PhotoView per path.
 * instantiateItem builds the view, starts a Glide load of the path into it, adds it to the
 * container and returns the view itself as the page key. That is why isViewFromObject compares by
 * identity and destroyItem removes the key as a view.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import com.bumptech.glide.Glide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bm.library.PhotoView;

import java.util.ArrayList;

public abstract class PicPagerAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imagePaths;

    public PicPagerAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    /**
     * Only replaces the list; the caller must call notifyDataSetChanged afterwards so the pager
     * re-reads getCount and rebuilds its pages.
     */
    public void setImagePaths(ArrayList<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //滑动过程中，销毁当前的view
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imagePaths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(context);
        // 宽高铺满父布局, 居中
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        imageView.a();
        String path = imagePaths.get(position);
        Glide.with(context).load(path).into(imageView);
        container.addView(imageView);
        return imageView;
    }
}
