/*
 * Screen for reading and editing a device's temperature alarm limits, driven by
 * TempSettingPresenter. On start it shows cached or default limits, asks the device for its values
 * and configures minSeekBar and maxSeekBar. Device data arrives through showTempInfo, which fills
 * the labels and switches and then installs the unit and limit radio listeners. Those listeners
 * and the confirm click call into the presenter, which writes converted texts back through
 * setTempLimits. Fields are package-visible because the listener and binding classes in this
 * package read and assign them.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import app.device.session.core.model.DeviceTempInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.suke.widget.SwitchButton;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

public class TempSettingActivity extends BaseActivity<TempSettingPresenter> implements TempSettingView {
    /**
     * The views from mBackImg through mLlTempSet, plus tvConfirm, are assigned by
     * TempSettingActivity_ViewBinding and set to null by its unbind.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;
    RadioGroup mRadioGroupUnit;
    TextView mTvUpperLimit;
    SwitchButton mSwitchButtonUpperLimit;
    TextView mTvLowerLimit;
    SwitchButton mSwitchButtonLowerLimit;
    RadioButton mRadioBtnUpperLimit;
    RadioButton mRadioBtnLowerLimit;
    RadioGroup mRadioGroupTempLimitSet;
    TextView mTvCurrentUpperLimit;
    TextView mTvCurrentLowerLimit;
    LinearLayout mLlCurrentTemp;
    RadioButton mRadioBtnTempC;
    RadioButton mRadioBtnTempF;
    LinearLayout mLlUpperLimit;
    LinearLayout mLlLowerLimit;
    LinearLayout mLlTempSet;
    /**
     * The view binding does not set these two bars; initEventAndData looks them up.
     * UnitCheckedListener dereferences both, so they must be assigned before any unit change is
     * handled.
     */
    BubbleSeekBar minSeekBar;
    BubbleSeekBar maxSeekBar;

    TextView tvConfirm;

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_temp_setting;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Passing false shows the current-limit row, because setCurrentTempVisible hides it only
        // when given true. The edit panel is shown either way.
        setCurrentTempVisible(false);
        mRightText.setVisibility(View.GONE);
        mTextTitle.setText(getString(R.string.temp_setting_page_title));
        mRightText.setText(getString(R.string.edit));

        // Cached or default limits are drawn first, then the device is queried. A successful reply
        // draws again with device values through onDevEvent.
        mPresenter.showCurrentSettings();
        mPresenter.requestTemp();
        minSeekBar = findViewById(R.id.seekbar_temp_min);
        com.xw.repo.BubbleConfigBuilder configBuilder = minSeekBar.getConfigBuilder();
        // The min bar gets 10 and 24, the pair UnitCheckedListener restores for Celsius. Both bars
        // start in this Celsius range whatever unit the device reports.
        configBuilder.b(10.0F);
        configBuilder.a(24.0F);
        configBuilder.b(10);
        configBuilder.c(ContextCompat.getColor(this, R.color.seekbar_bg));
        configBuilder.a(ContextCompat.getColor(this, R.color.seekbar_blue));
        configBuilder.b();
        configBuilder.c();
        configBuilder.a();


        maxSeekBar = findViewById(R.id.seekbar_temp_max);
        configBuilder = maxSeekBar.getConfigBuilder();
        // The max bar gets 25 and 35, matching UnitCheckedListener's Celsius case.
        configBuilder.b(25.0F);
        configBuilder.a(35.0F);
        configBuilder.b(10);
        configBuilder.c(ContextCompat.getColor(this, R.color.seekbar_bg));
        configBuilder.a(ContextCompat.getColor(this, R.color.seekbar_yellow));
        configBuilder.b();
        configBuilder.c();
        configBuilder.a();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.ll_upperLimit:
                mRadioBtnUpperLimit.setChecked(true);
                break;
            case R.id.ll_lowerLimit:
                mRadioBtnLowerLimit.setChecked(true);
                break;
            // Confirm copies both bar positions, with the checked unit's suffix, into the
            // current-limit labels, then saves. For example, progress 30 under Celsius shows 30
            // followed by the centigrade string.
            case R.id.tv_confirm:
                setCurrentTempVisible(false);
                String unitSuffix = getString(mRadioGroupUnit.getCheckedRadioButtonId() == R.id.radioBtn_temp_c ? R.string.temp_setting_centigrade : R.string.temp_setting_degrees_F);
                setCurrentLimitTexts(maxSeekBar.getProgress() + unitSuffix, minSeekBar.getProgress() + unitSuffix);
                saveSettings();
                break;
        }
    }

    /**
     * Both limits are always sent as enabled, which the presenter turns into mode 3. The values
     * are the bar progress numbers in the currently checked unit.
     */
    protected void saveSettings() {
        mPresenter.saveTempSettings(mRadioGroupUnit.getCheckedRadioButtonId(), true, true, String.valueOf(maxSeekBar.getProgress()), String.valueOf(minSeekBar.getProgress()));
    }

    /**
     * True hides mLlCurrentTemp and false shows it; mLlTempSet is made visible in both cases.
     */
    public void setCurrentTempVisible(boolean isVisible) {
        mLlCurrentTemp.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        mLlTempSet.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSelectedIndex(int index) {

    }

    @Override
    public void showTempList(List<String> list) {

    }

    @Override
    public void showTempInfo(DeviceTempInfo tempInfo) {
        // Unit 0 means Celsius and any other value means Fahrenheit. Mode 3 turns both switches
        // on, 1 only the upper, 2 only the lower, and other values neither.
        boolean isCelsius = tempInfo.unit == 0;
        String unitSuffix = getString(isCelsius ? R.string.temp_setting_centigrade : R.string.temp_setting_degrees_F);
        int currUpperTemp = isCelsius ? tempInfo.upperCelsius : tempInfo.upperFahrenheit;
        int currLowerTemp = isCelsius ? tempInfo.lowerCelsius : tempInfo.lowerFahrenheit;
        mTvCurrentUpperLimit.setText(currUpperTemp + unitSuffix);
        mTvCurrentLowerLimit.setText(currLowerTemp + unitSuffix);
        mTvUpperLimit.setText(mTvCurrentUpperLimit.getText());
        mTvLowerLimit.setText(mTvCurrentLowerLimit.getText());
        mSwitchButtonUpperLimit.setChecked(tempInfo.mode == 3 || tempInfo.mode == 1);
        mSwitchButtonLowerLimit.setChecked(tempInfo.mode == 3 || tempInfo.mode == 2);
        // The listeners are detached so the programmatic checks below do not fire them. One
        // explicit submitTempLimit for the upper limit stands in for those callbacks, then new
        // listener instances are attached.
        mRadioGroupUnit.setOnCheckedChangeListener(null);
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(null);
        mRadioGroupUnit.check(isCelsius ? R.id.radioBtn_temp_c : R.id.radioBtn_temp_f);
        mRadioGroupTempLimitSet.check(R.id.radioBtn_upperLimit);
        mPresenter.submitTempLimit(mRadioGroupUnit.getCheckedRadioButtonId(), mRadioGroupTempLimitSet.getCheckedRadioButtonId(), AppUtils.getTrimmedText(mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit ? mTvUpperLimit : mTvLowerLimit));
        mRadioGroupUnit.setOnCheckedChangeListener(new UnitCheckedListener(this));
        mRadioGroupTempLimitSet.setOnCheckedChangeListener(new LimitCheckedListener(this));

    }

    @Override
    public void setTempLimits(String upperLimit, String lowerLimit) {
        mTvUpperLimit.setText(upperLimit);
        mTvLowerLimit.setText(lowerLimit);
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public String getUpperTempLimit() {
        // Returns the upper label trimmed, including any unit suffix the label carries.
        return AppUtils.getTrimmedText(mTvUpperLimit);
    }

    public void setCurrentLimitTexts(String upperLimit, String lowerLimit) {
        mTvCurrentUpperLimit.setText(upperLimit);
        mTvCurrentLowerLimit.setText(lowerLimit);
    }

    @Override
    public String getLowerTempLimit() {
        return AppUtils.getTrimmedText(mTvLowerLimit);
    }

    /**
     * Launches TempSettingActivityCM rather than this class, with the device id under
     * "EXTRA_DEVICE_ID".
     */
    public static void start(Activity act, String devId) {
        Intent intent = new Intent(act, TempSettingActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        act.startActivity(intent);
    }

}
