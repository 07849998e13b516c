/*
 * Forwards a row long-click to the adapter's item listener with the holder's current adapter
 * position and returns its result; with no listener it returns false, leaving the event
 * unconsumed.
 */
package com.zaldefen.ulifeplus.recycler;

import android.view.View;

class RecyclerLongClickListener implements View.OnLongClickListener {
	
	final BaseRecyclerAdapter adapter;
	final CommonViewHolder holder;
	
	RecyclerLongClickListener(BaseRecyclerAdapter adapter, CommonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		if (null != adapter.listener) {
			int position = holder.getAdapterPosition();
			return adapter.listener.onItemLongClick(v, holder, position);
		}
		return false;
	}

}
