/*
 * Full-screen image viewer: it reads a path list and a starting index from the intent, pages
 * through them with a PicShowAdapter and shows the current file's name as the title.
 * initEventAndData finds the views and registers this activity as page listener before calling
 * showImages, so the title follows every later swipe. onPageSelected then keeps currentPosition
 * and the title in step.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PicShowActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    private ArrayList<String> imagePaths;

    private int currentPosition = -1;

    private TextView titleView ;

    private int selectedPosition;

    private boolean firstLoad = true;

    private ViewPager viewPager;
    private PicPagerAdapter adapter;
    private SimpleDateFormat dateFormat;

    /**
     * The title is only the last path segment, e.g. "/sdcard/DCIM/a.jpg" shows "a.jpg".
     */
    public void showFileName(String picPath){
        File file = new File(picPath);
        titleView.setText(file.getName());
    }

    /**
     * The first call creates and attaches the adapter; later calls reuse it, swap in the new list
     * and notify it. Passing false jumps straight to the page without a scroll animation.
     * imagePaths.get throws if the index is outside the list, including for an empty list.
     */
    public void showImages(ArrayList<String> imagePaths, int currentPosition){
        if(adapter == null){
            this.adapter = new PicShowAdapter(this, this, imagePaths);
            viewPager.setAdapter(adapter);
        }else{
            this.adapter.setImagePaths(imagePaths);
            this.adapter.notifyDataSetChanged();
        }
        viewPager.setCurrentItem(currentPosition, false);
        this.currentPosition = currentPosition;
        showFileName(imagePaths.get(currentPosition));
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        selectedPosition = getIntent().getIntExtra("EXTRA_SELECTED_POSITION", 0);
        imagePaths = getIntent().getStringArrayListExtra("EXTRA_SELECTED_LIST");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic_show;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        viewPager = (ViewPager)  findViewById(R.id.id_viewpager);
        titleView = (TextView)  findViewById(R.id.text_title);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewPager.addOnPageChangeListener(this);
        showImages(this.imagePaths, this.selectedPosition);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        showFileName(imagePaths.get(currentPosition));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
