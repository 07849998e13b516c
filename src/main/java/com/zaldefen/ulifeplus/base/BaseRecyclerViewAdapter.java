/*
 * Abstract RecyclerView adapter that keeps an accumulated list in data but sizes and binds rows
 * from newItems, the list most recently passed to addData. Subclasses create holders through the
 * shared inflater and bind from that list.
 */
package com.zaldefen.ulifeplus.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter
	{
		protected static Context appContext;
		private LayoutInflater inflater;
		protected List<T> data;
		/**
		 * Null until addData is called, so the adapter shows no rows right after construction.
		 * Example: built with 5 items, the count is 0; after addData with 3 items, data holds 8
		 * and the count is 3.
		 */
		public List newItems;

		/**
		 * Initial items are copied into a new list. The application context goes into a static field
		 * shared by all adapter instances.
		 */
		public BaseRecyclerViewAdapter(Context context, List<T> datas) {
			appContext = context.getApplicationContext();
			data = new ArrayList<>();
			if (datas != null && datas.size() > 0)
				data.addAll(datas);
			this.inflater = LayoutInflater.from(context);
		}
		protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent, LayoutInflater layoutInflater, int viewType);

		public List<T> getData()
		{
			return data;
		}

		protected abstract void bindViewHolder(RecyclerView.ViewHolder holder, List items, int position);

		public void addData(List<T> dataNow){
			newItems = dataNow;
			if (dataNow != null && dataNow.size() > 0)
				data.addAll(dataNow);
			// Notifies even when dataNow is null or empty; with null, the count drops to 0.
			notifyDataSetChanged();
		}

		@Override
		public int getItemCount()
		{
			return null == newItems ? 0 : newItems.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
		{
			this.bindViewHolder(holder, newItems, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
			return this.createViewHolder(viewGroup, this.inflater, viewType);
		}
	}
