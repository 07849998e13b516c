/*
 * Click listener set on each weekday row; it reports the row's adapter position at click time to
 * the holder's item listener, and does nothing when no listener is set.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final WeekdayAdapter.DayViewHolder holder;
    final WeekdayAdapter adapter;

    ItemClickListener(WeekdayAdapter.DayViewHolder holder, WeekdayAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            holder.listener.onItemClick(view, holder.getAdapterPosition(), holder);
        }
    }
}
