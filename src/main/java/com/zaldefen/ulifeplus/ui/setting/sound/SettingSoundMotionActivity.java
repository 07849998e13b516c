/*
 * Screen for the device's sound-detection sensitivity, where four radio buttons (high, medium,
 * low, off) stand for levels 100, 66, 33 and 0. On start it asks the presenter for the current
 * setting, and the reply arrives in showLevel, which checks the matching button and records that
 * level as saved. UnitCheckListener writes each new choice into mSelectedLevel. The confirm button
 * sends that choice, and back compares the selected level against the saved one to decide whether
 * to offer a save dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.zaldefen.ulifeplus.views.SettingItemView;

public class SettingSoundMotionActivity extends BaseActivity<SettingSoundMotionPresenter> implements SoundMotionView, SettingItemView.OnCheckedChangeListener, MotionLevelView.OnLevelChangeListener {
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    TextView mTvConfirm;
    RadioGroup mRadioGroupUnit;
    RadioButton mRadioBtnHigh;
    RadioButton mRadioBtnMedium;
    RadioButton mRadioBtnLow;
    RadioButton mRadioBtnOff;
    /**
     * Level of the checked button on the 0/33/66/100 scale. It is written by UnitCheckListener,
     * hence package access.
     */
    int mSelectedLevel;
    /**
     * Last level reported by the device, already rounded to a button value so it compares directly
     * with mSelectedLevel.
     */
    private int mSavedLevel;

    public static void start(Activity activity, String devId) {
        Intent intent = new Intent(activity, SettingSoundMotionActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_sound;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText("声音报警");
        mRightImg.setVisibility(View.GONE);
        mPresenter.requestAudioDetect();
        mRadioGroupUnit.setOnCheckedChangeListener(new UnitCheckListener(this));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                saveLevel();
                break;
        }
    }

    @Override
    public void showLevel(int level) {
        // Buckets any reported value: for example, 50 is above 33 but not above 66, so medium is
        // checked and 66 is saved. Zero and negative values fall to off.
        if (level > 66) {    //high
            mRadioBtnHigh.setChecked(true);
            mSavedLevel = 100;
        } else if (level > 33) {   //medium
            mRadioBtnMedium.setChecked(true);
            mSavedLevel = 66;

        } else if (level > 0) {  //low
            mRadioBtnLow.setChecked(true);
            mSavedLevel = 33;

        } else {  //close
            mRadioBtnOff.setChecked(true);
            mSavedLevel = 0;
        }
    }

    @Override
    public void onSaveFinished(boolean success) {

    }

    final void saveLevel() {
        // Off (level 0) turns detection off.
        mPresenter.setAudioDetect(mSelectedLevel != 0, mSelectedLevel);
    }

    @Override
    public void onLevelChanged(View v, int level) {

    }

    @Override
    public void onCheckedChanged(SettingItemView view, boolean isChecked) {
    }

    @Override
    public void onBackPressed() {
        // Only unsaved changes interrupt leaving; with no change the normal back handling runs.
        if (mSavedLevel != mSelectedLevel) {
            // When the is_voxx resource flag is set, changes are dropped and the screen closes
            // without asking.
            if (getResources().getBoolean(R.bool.is_voxx)) {
                finish();
            } else {
                AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title),
                        new SaveConfirmListener(this), new DiscardClickListener(this));
            }
        } else {
            super.onBackPressed();
        }
    }
}
