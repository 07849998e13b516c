/*
 * Forwards a row click to the adapter's selection listener, together with the row's current
 * adapter position.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

import com.zaldefen.ulifeplus.recycler.CommonViewHolder;

import ulife.zaldefen.com.loglib.Logger;

class ViewHolderClickListener implements View.OnClickListener {
  final MessageCenterAdapter adapter;
  final CommonViewHolder viewHolder;

  ViewHolderClickListener(MessageCenterAdapter adapter, CommonViewHolder viewHolder) {
    this.adapter = adapter;
    this.viewHolder = viewHolder;
  }

  @Override
  public void onClick(View v) {
    // The position is read at click time, so it reflects rows inserted or removed since binding.
    // It can be RecyclerView.NO_POSITION, which is forwarded unchanged.
    int position = viewHolder.getAdapterPosition();
    Logger.log("CenterRecyclerViewAdapter",
        "setOnClickListener >>> viewHolder.getAdapterPosition()=" + viewHolder.getAdapterPosition());
    // With no selection listener set, clicks are ignored.
    if (adapter.selectionListener != null) {
      adapter.selectionListener.onItemClick(v, viewHolder, position);
    }
  }
}
