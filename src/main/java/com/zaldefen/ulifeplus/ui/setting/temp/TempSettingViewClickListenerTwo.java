/*
 * Forwards a debounced click on a bound view to the activity's onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TempSettingViewClickListenerTwo extends DebouncingOnClickListener {
    final TempSettingActivity target;
    final TempSettingActivity_ViewBinding binding;

    TempSettingViewClickListenerTwo(TempSettingActivity_ViewBinding tempSettingActivity_ViewBinding, TempSettingActivity tempSettingActivity) {
        this.binding = tempSettingActivity_ViewBinding;
        this.target = tempSettingActivity;
    }

    @Override
    public void doClick(View p) {
        // ButterKnife's DebouncingOnClickListener calls doClick only when no other debounced click
        // is pending, so rapid repeat taps reach the activity once.
        this.target.onViewClicked(p);
    }
}
