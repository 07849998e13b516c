/*
 * Handles a tap on a weekday cell by flipping that day in the presenter, but only while the switch
 * is unchecked; with the switch checked, every tap is ignored.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class DayItemClickListener implements WeekdayAdapter.OnItemClickListener {
    final SettingLightActivity activity;

    DayItemClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, int position, RecyclerView.ViewHolder holder) {
        if (!activity.mSwitchButton.isChecked()) {
            activity.mPresenter.toggleDay(position);
        }
    }
}
