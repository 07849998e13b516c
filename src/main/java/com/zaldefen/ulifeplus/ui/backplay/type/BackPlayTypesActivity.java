/*
 * Shows a screen for one playback day that offers that day's photos or videos, then opens the file
 * list for the chosen kind. The day arrives as a yyyyMMdd string extra. It is reformatted as
 * yyyy/MM/dd for the title and passed on unchanged to the file list, together with the presenter's
 * device id. Clicks on the two rows reach onClick through the listeners that the view binding
 * attaches.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.file.BackPlayFileListActivity;
import com.zaldefen.ulifeplus.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Lets the user choose between the photos and the videos of one playback day.
 */
public class BackPlayTypesActivity extends BaseActivity<BackPlayTypesPresenter> implements BackPlayTypesView {
    RelativeLayout photoRl;
    RelativeLayout videoRl;
    TextView textTitle;
    ImageView rightImg;
    TextView rightText;
    /**
     * Day string read from the EXTRA_FILE_DAY extra in yyyyMMdd form; it sets the title and is
     * also the day handed to the file list.
     */
    private String fileDay;



    @Override
    protected void getIntentExtras(Intent intent) {
        fileDay = intent.getStringExtra("EXTRA_FILE_DAY");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_types;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The parse pattern must match the extra's format; the same year, month and day are then
        // printed again with slashes between them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Date date = DateUtils.parseDate(fileDay, sdf);
        String timeStr = DateUtils.formatDate(date,new SimpleDateFormat("yyyy/MM/dd"));
        textTitle.setText(timeStr);
        // The title bar's right-side image and text are hidden on this screen.
        rightImg.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }


    public void openFileList(int type, String day){
        // Hands the type code, the raw day string and the presenter's device id to
        // BackPlayFileListActivity.start.
        BackPlayFileListActivity.start(type,day,mPresenter.mDeviceId,this);
    }

    // type 1 lists photos, type 0 lists videos
    public void onClick(View view) {
        int type;
        switch (view.getId()) {
            case R.id.photo_rl:
                type = 1;
                break;
            case R.id.video_rl:
                type = 0;
                break;
            default:
                // Clicks from any other view are ignored and open nothing.
                return;
        }
        openFileList(type,fileDay);
    }
}
