/*
 * Screen for choosing a recording duration with a bubble seek bar. The static start method
 * launches it with a device id extra. View binding fills the back, title and right-icon fields and
 * routes clicks to onClick. initEventAndData then sets the title, hides the right icon and
 * configures the seek bar.
 */
package com.zaldefen.ulifeplus.ui.setting.Videoduration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.xw.repo.BubbleConfigBuilder;
import com.xw.repo.BubbleSeekBar;

/**
 * Description：VideoDurationActivity<br>
 */
public class VideoDurationActivity extends
        BaseActivity<VideoDurationPresenter> implements VideoDurationView {

    /**
     * Looked up with findViewById in initEventAndData rather than filled by the view binding.
     */
    private BubbleSeekBar seekBar;

    /** Back */
    ImageView mBackImg;

    /** Center title */
    TextView mTextTitle;

    ImageView mRightImg;//右边按钮

    /**
     * The device id travels in the intent under the key "EXTRA_DEVICE_ID"; a reader must use the
     * same key.
     */
    public static void start(Activity activity, String devId) {

        Intent intent = new Intent(activity, VideoDurationActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        // The binding requires back_img, text_title, right_img and tv_confirm in this layout and
        // throws if any is missing; seekbar_time must also exist for the cast below.
        return R.layout.activity_video_duration;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        /** Set page name in center */
        mTextTitle.setText("录像时长");

        /** Hide right icon */
        mRightImg.setVisibility(View.GONE);

        //配置滑块
        seekBar = (BubbleSeekBar) findViewById(R.id.seekbar_time);
        BubbleConfigBuilder configBuilder = seekBar.getConfigBuilder();
        configBuilder.b(10.0F);
        configBuilder.a(90.0F);
        configBuilder.b(10);
        configBuilder.c(ContextCompat.getColor(this, R.color.seekbar_bg));
        configBuilder.a(ContextCompat.getColor(this, R.color.seekbar_green));
        configBuilder.b();
        configBuilder.c();
        configBuilder.a();
    }

    /**
     * Reached through the debouncing listeners set up by the view binding; both buttons share this
     * method and are told apart by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_confirm:

                showToast("配置成功");
                break;

        }
    }

}
