/*
 * Drives a RecyclerView from a private copy of the items, with registered ItemViewDelegates
 * choosing each row's view type and binding. getItemViewType asks the delegate manager for a type,
 * onCreateViewHolder inflates that delegate's layout and wires click listeners, and
 * onBindViewHolder hands the item to the manager's convert.
 */
package com.zaldefen.ulifeplus.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

	protected Context context;
	protected List<T> items;
	protected ItemViewDelegateManager delegateManager;
	/**
	 * Null until set; the click listeners read it on each event, so it can be set after holders
	 * exist.
	 */
	protected OnItemClickListener2 listener;
	
	public interface OnItemClickListener2 {
		void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
		boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
	}

	// The same listener under the name the screens use.
	public interface OnItemClickListener extends OnItemClickListener2 {
	}

	public BaseRecyclerAdapter(Context context, List<T> items) {
		this.context = context;
		// Copies the given list, so later changes to the caller's list do not reach the adapter.
		this.items = new ArrayList<T>();

		if (null != items && items.size() > 0) {
			this.items.addAll(items);
		}
		delegateManager = new ItemViewDelegateManager<T>();
	}
	
	public BaseRecyclerAdapter addItemViewDelegate(ItemViewDelegate<T> delegate) {
		delegateManager.addDelegate(delegate);
		return this;
	}

	public List<T> getItems() {
		return this.items;
	}
	
	protected void setClickListeners(ViewGroup parent, final CommonViewHolder holder, int viewType) {
		// Subclasses override isItemClickable to leave chosen view types without click handling.
		if (!isItemClickable(viewType)) return;
		
		holder.getItemView().setOnClickListener(new RecyclerClickListener(this, holder));
		holder.getItemView().setOnLongClickListener(new RecyclerLongClickListener(this, holder));
	}
	
	protected boolean isItemClickable(int viewType) { return true; }

	public void setOnItemClickListener(OnItemClickListener2 listener){
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(final CommonViewHolder holder, final int p) {
		T item = items.get(p);
		bindItem(holder, item);
	}
	
	public void onViewHolderCreated(CommonViewHolder holder, View itemView) {}

	public void bindItem(final CommonViewHolder holder, final T item) {
		// Passes the holder's adapter position rather than the bound index p.
		delegateManager.convert(holder, item, holder.getAdapterPosition());
	}
	
	/**
	 * Unlike replaceData, sends no change notification; the caller must notify the adapter.
	 */
	public void fillData(List<T> data) {
		this.items.clear();

		if (null != data && data.size() > 0) {
			this.items.addAll(data);
		}
	}
	
	public void replaceData(List<T> data) {
		this.items.clear();

		if (null != data && data.size() > 0) {
			this.items.addAll(data);
		}
		notifyDataSetChanged();
	}
	
	protected boolean hasDelegates() {
		int count = delegateManager.getItemViewDelegateCount();
		return count > 0;
	}

	@Override
	public int getItemCount() {
		return null == items ? 0 : items.size();
	}

    @Override
	public int getItemViewType(int position) {
    	if (!hasDelegates()) return super.getItemViewType(position);
    	return delegateManager.getItemViewType(items.get(position), position);
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ItemViewDelegate delegate = delegateManager.getItemViewDelegate(viewType);
		// The delegate's type value is the layout resource id to inflate, so a delegate must be
		// registered for every returned type before holders are created.
		int layoutId = delegate.getItemViewType();
		CommonViewHolder holder = CommonViewHolder.inflate(context, parent, layoutId);
		onViewHolderCreated(holder, holder.getItemView());
		setClickListeners(parent, holder, viewType);
		return holder;
	}

}
