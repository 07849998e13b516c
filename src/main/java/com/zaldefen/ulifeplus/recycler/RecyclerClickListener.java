/*
 * Forwards a row click to the adapter's item listener with the holder's adapter position read at
 * click time, and does nothing while no listener is set.
 */
package com.zaldefen.ulifeplus.recycler;

import android.view.View;

class RecyclerClickListener implements View.OnClickListener {
	
	final BaseRecyclerAdapter adapter;
	final CommonViewHolder holder;
	
	RecyclerClickListener(BaseRecyclerAdapter adapter, CommonViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (null != adapter.listener) {
			int position = holder.getAdapterPosition();
			adapter.listener.onItemClick(v, holder, position);
		}
	}

}
