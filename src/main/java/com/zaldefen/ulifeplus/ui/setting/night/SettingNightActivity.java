/*
 * Settings screen with three mutually exclusive night mode items (on, automatic and off), each
 * shown as a selected or unselected right-hand picture. It loads the device's mode through
 * SettingNightPresenter, which answers with updateNightMode, and sends the user's choice back
 * through saveNightMode. If a save fails, the presenter calls updateNightMode again with the last
 * confirmed state. On leaving by the back icon or the back key, it returns the switch and auto
 * selections to the caller as result extras.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.ItemView;

public class SettingNightActivity extends BaseActivity<SettingNightPresenter> implements NightView {


    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    ItemView mItemNightSwitch;
    ItemView mItemNightAuto;
    ItemView mItemNightOff;
    TextView mRightText;

    @Override
    protected void getIntentExtras(Intent it) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_night;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_night);
        mRightImg.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);
        mPresenter.loadNightSettings();
    }

    @Override
    public void updateNightMode(boolean nightMode, boolean auto) {
        // Off is derived rather than passed: (false, true) selects only auto, and (false, false)
        // selects only off.
        mItemNightAuto.setRightPicSelected(auto);
        mItemNightOff.setRightPicSelected(!nightMode && !auto);
        mItemNightSwitch.setRightPicSelected(nightMode);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                // Same extras as onBackPressed, so the caller sees the current selection however
                // the screen is closed; result code 0 is Android's RESULT_CANCELED.
                Intent intent = new Intent();
                intent.putExtra("NightSwitch", mItemNightSwitch.isRightPicSelected());
                intent.putExtra("NightAuto", mItemNightAuto.isRightPicSelected());
                setResult(0, intent);

                this.finish();
                break;
            // Clears the other two items first, then selects this one and saves only if it was not
            // already selected, so repeated taps send nothing. The item is marked before the
            // device replies; the presenter restores the old marks if the save fails.
            case R.id.item_night_switch:
                mItemNightAuto.setRightPicSelected(false);
                mItemNightOff.setRightPicSelected(false);
                if (!mItemNightSwitch.isRightPicSelected()) {
                    mItemNightSwitch.setRightPicSelected(!mItemNightSwitch.isRightPicSelected());
                    mPresenter.saveNightMode(true, false);
                }
                break;
            // Same pattern as the on item; this one saves the switch as off and auto as on.
            case R.id.item_night_auto:
                mItemNightSwitch.setRightPicSelected(false);
                mItemNightOff.setRightPicSelected(false);
                if (!mItemNightAuto.isRightPicSelected()) {
                    mItemNightAuto.setRightPicSelected(!mItemNightAuto.isRightPicSelected());
                    mPresenter.saveNightMode(false, true);
                }
                break;
            // Same pattern again; this one saves both flags as false.
            case R.id.item_night_off:
                mItemNightAuto.setRightPicSelected(false);
                mItemNightSwitch.setRightPicSelected(false);
                if (!mItemNightOff.isRightPicSelected()) {
                    mItemNightOff.setRightPicSelected(!mItemNightOff.isRightPicSelected());
                    mPresenter.saveNightMode(false, false);
                }
                break;

        }
    }

    /**
     * Sets the result before super.onBackPressed finishes the activity, so the extras reach the
     * caller.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("NightSwitch", mItemNightSwitch.isRightPicSelected());
        intent.putExtra("NightAuto", mItemNightAuto.isRightPicSelected());
        setResult(0, intent);

        super.onBackPressed();
    }
}
