/*
 * Screen for saving a stretch of recorded video. It shows a name field, a start-time label and a
 * duration row whose bottom popup holds two wheel pickers, and it hands the user's choices to
 * SaveVideoPresenter. launch packs the device id, channel, playback mode and time bounds into an
 * Intent, and passes the play-info string through SharedPrefs. On start the presenter reads the
 * extras and supplies the default name and time text. It fills the wheels through showWheels, and
 * then showSecondWheel and showTimeText carry later updates back.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.SharedPrefs;

import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class SaveVideoActivity extends BaseActivity<SaveVideoPresenter> implements SaveVideoView {
    ImageView mBackImg;
    EditText mEtSaveName;
    TextView mLeftText;
    ImageView mRightImg;
    TextView mRightText;
    RelativeLayout mRlSaveContinueTimeRooter;
    TextView mTextTitle;
    Toolbar mToolBar;
    TextView mTvSaveContinueTime;
    TextView mTvSaveNameTip;
    TextView mTvSaveStartTime;
    WheelPicker mWorkPointWheel;
    WheelPicker mSecondWheel;
    PopupWindow popupWindow;

    /**
     * The wheel fields stay null until this runs, so showWheels and showSecondWheel depend on it
     * having run first.
     */
    private void initPopupWindow() {
        View inflate = View.inflate(this, R.layout.layout_pop_save_video, null);
        this.mWorkPointWheel = (WheelPicker) inflate.findViewById(R.id.wheelView_minute);
        this.mSecondWheel = (WheelPicker) inflate.findViewById(R.id.wheelView_second);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the popup spans the screen
        // width.
        this.popupWindow = new PopupWindow(inflate, -1, -2);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setOutsideTouchable(true);
        // Together with outside-touchable, a background drawable, even an empty one, lets touches
        // outside the popup dismiss it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        this.popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        this.popupWindow.setOnDismissListener(new DismissListener(this));
    }

    /**
     * The Intent targets SaveVideoActivityCM, not this class.
     */
    public static void launch(Activity activity, String str, int i, int i2, long j, long j2, long j3, String str2) {
        Intent intent = new Intent(activity, SaveVideoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", str);
        intent.putExtra("EXTRA_DEC_CHN", i);
        intent.putExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", i2);
        intent.putExtra("EXTRA_SAVE_VIDEO_INDICATE_TIME", j);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", j2);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", j3);
        Logger.i("SaveVideoActivity", "playInfo=" + str2);
        // An empty or null play info removes the stored key, so a value left over from an earlier
        // launch is not read.
        if (TextUtils.isEmpty(str2)) {
            SharedPrefs.remove("EXTRA_CLOUD_PLAY_INFO");
        } else {
            SharedPrefs.putString("EXTRA_CLOUD_PLAY_INFO", str2);
        }
        activity.startActivity(intent);
    }

    public void setSaveName(String str) {
        this.mEtSaveName.setText(str);
    }

    @Override
    public void showWheels(List<String> list, List<String> list2, int i, int i2) {
        Logger.i("SaveVideoActivity", "setDataToView >>> minuteList.size()=" + list.size() + " >>> secondList.size()=" + list2.size());
        Logger.i("SaveVideoActivity", "setDataToView >>> minutePosition=" + i + " >>> secondPosition=" + i2);
        // A wheel loops only when it holds at least seven entries. A 60-item seconds list is
        // cyclic, while a 5-item list stops at its ends.
        this.mWorkPointWheel.setCyclic(list.size() >= 7);
        this.mSecondWheel.setCyclic(list2.size() >= 7);
        this.mWorkPointWheel.setData(list);
        this.mSecondWheel.setData(list2);
        this.mWorkPointWheel.setSelectedItemPosition(i);
        this.mSecondWheel.setSelectedItemPosition(i2);
        // Each call to showWheels sets new listener objects, replacing those from any earlier
        // call.
        this.mWorkPointWheel.setOnItemSelectedListener(new MinuteWheelListener(this));
        this.mSecondWheel.setOnItemSelectedListener(new SecondWheelListener(this));
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        this.mPresenter.setExtraInfo(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_save_video;
    }

    @Override
    protected void initEventAndData(Bundle bundle) {
        // 128 is FLAG_KEEP_SCREEN_ON, so the display stays on while this screen is open.
        getWindow().addFlags(128);
        // 0 is View.VISIBLE, which shows the Save text in the toolbar.
        this.mRightText.setVisibility(0);
        this.mRightText.setText(getString(R.string.save));
        this.mEtSaveName.setText(this.mPresenter.getDefaultSaveName());
        // Places the cursor after the default name.
        this.mEtSaveName.setSelection(this.mEtSaveName.getText().length());
        this.mTvSaveStartTime.setText(this.mPresenter.getCurrentTimeText());
        // Builds the popup before asking the presenter for wheel data, so the wheels exist when
        // that data arrives.
        initPopupWindow();
        this.mPresenter.loadDefaultWheelViewData();
        // A disabled row does not fire its click, so the duration popup cannot be opened in this
        // mode.
        if (!this.mPresenter.startFromBeginning) {
            this.mRlSaveContinueTimeRooter.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter is released before the activity finishes through the default back
        // handling.
        this.mPresenter.release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AudioManager) getSystemService("audio")).setMode(0);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.back_img) {
            onBackPressed();
        } else if (id == R.id.right_text) {
            // Saves using the name field's trimmed text.
            this.mPresenter.saveVideo(AppUtils.getTrimmedText(this.mEtSaveName));
        } else if (id != R.id.rl_save_continueTimeRooter) {
        } else {
            // Tapping the duration row toggles the popup. 80 is Gravity.BOTTOM, which anchors it
            // to the bottom of the root layout.
            if (this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            } else {
                this.popupWindow.showAtLocation((View) findViewById(R.id.ll), 80, 0, 0);
            }
        }
    }

    @Override
    public void showTimeText(String str) {
        this.mTvSaveContinueTime.setText(str);
        // The name field is reset to the presenter's default, so any name the user typed is
        // overwritten whenever the duration text changes.
        setSaveName(this.mPresenter.getDefaultSaveName());
    }

    /**
     * Refreshes only the seconds wheel, using the same seven-entry cyclic rule, and leaves the
     * minute wheel and its listener as they are.
     */
    @Override
    public void showSecondWheel(List<String> list, int i) {
        this.mSecondWheel.setCyclic(list.size() >= 7);
        this.mSecondWheel.setData(list);
        this.mSecondWheel.setSelectedItemPosition(i);
    }
}
