/*
 * Per-row switch callback. On each state change it takes the row's current adapter position, logs
 * it, and passes the view, position and state to the adapter's registered listener; it does
 * nothing while none is set.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.suke.widget.SwitchButton;

import ulife.zaldefen.com.loglib.Logger;

class SwitchItemListener implements SwitchButton.OnCheckedChangeListener {
  final MessageSettingsAdapter adapter;

  final CommonViewHolder viewHolder;

  SwitchItemListener(MessageSettingsAdapter adapter, CommonViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onCheckedChanged(SwitchButton view, boolean isChecked) {
    if (adapter.switchListener != null) {
      // Read at change time, so recycled rows report their current position; it can be -1
      // (RecyclerView.NO_POSITION) while updates are pending.
      int adapterPosition = viewHolder.getAdapterPosition();
      Logger.log("SettingsNewRecyclerViewAdapter",
          "onCheckedChanged >>> position" + adapterPosition + " >>> isChecked=" + isChecked);
      adapter.switchListener.onSwitchChanged(view, adapterPosition, isChecked);
    }
  }
}
