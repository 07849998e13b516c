/*
 * Reacts to a unit change by converting both displayed limits into the new unit, resubmitting the
 * selected limit, and resetting both seek bar ranges.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;

class UnitCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final TempSettingActivity activity;

  UnitCheckedListener(TempSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // The conversion runs first, so the text submitted on the next line is already in the new
    // unit.
    activity.mPresenter.updateDisplayedLimits(checkedId, AppUtils.getTrimmedText(activity.mTvUpperLimit), AppUtils.getTrimmedText(activity.mTvLowerLimit));
    activity.mPresenter.submitTempLimit(checkedId, activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId(), AppUtils.getTrimmedText(activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit ? activity.mTvUpperLimit : activity.mTvLowerLimit));
    // Each Fahrenheit pair is the Celsius pair converted: 10→50, 24→75 (75.2), 25→77 and 35→95.
    // Any other id leaves the bars unchanged.
    switch (checkedId) {
      case R.id.radioBtn_temp_c:
        com.xw.repo.BubbleConfigBuilder configBuilder = activity.minSeekBar.getConfigBuilder();
        configBuilder.b(10.0F);
        configBuilder.a(24.0F);
        configBuilder.a();
        configBuilder = activity.maxSeekBar.getConfigBuilder();
        configBuilder.b(25.0F);
        configBuilder.a(35.0F);
        configBuilder.a();
        break;
      case R.id.radioBtn_temp_f:
        configBuilder = activity.minSeekBar.getConfigBuilder();
        configBuilder.b(50.0F);
        configBuilder.a(75.0F);
        configBuilder.a();
        configBuilder = activity.maxSeekBar.getConfigBuilder();
        configBuilder.b(77.0F);
        configBuilder.a(95.0F);
        configBuilder.a();
        break;
      default:
        break;
    }
  }
}
