/*
 * Resubmits the temperature limit whenever the upper/lower choice changes, passing the checked
 * unit, the newly checked limit id and that limit's trimmed text to
 * TempSettingPresenter.submitTempLimit.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.IdRes;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.views.RadioGroup;

class LimitCheckedListener implements RadioGroup.OnCheckedChangeListener {
  final TempSettingActivity activity;

  LimitCheckedListener(TempSettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
    // The upper field's text is used only when the upper button is the group's checked one;
    // otherwise the lower field's text is used.
    activity.mPresenter.submitTempLimit(activity.mRadioGroupUnit.getCheckedRadioButtonId(), checkedId, AppUtils.getTrimmedText(activity.mRadioGroupTempLimitSet.getCheckedRadioButtonId() == R.id.radioBtn_upperLimit ? activity.mTvUpperLimit : activity.mTvLowerLimit));
  }
}
