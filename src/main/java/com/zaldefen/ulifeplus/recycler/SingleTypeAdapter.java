/*
 * Base for lists with one row layout: subclasses implement convert, and the constructor registers
 * a DelegateWrapper so every item binds through it using layoutId as the layout.
 */
package com.zaldefen.ulifeplus.recycler;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleTypeAdapter<T> extends BaseRecyclerAdapter<T> {

	protected Context context2;
	protected LayoutInflater inflater;
	protected List<T> items2;
	protected int layoutId;

	public SingleTypeAdapter(Context context, int layoutId, List<T> items) {
		super(context, items);
		this.context2 = context;
		this.items2 = new ArrayList<T>();
		this.inflater = LayoutInflater.from(context);
		this.layoutId = layoutId;
		if (null != items && items.size() > 0) {
			this.items2.addAll(items);
		}
		addItemViewDelegate(new DelegateWrapper(this, layoutId));
	}

	protected abstract void convert(CommonViewHolder holder, T item, final int p);

	public void setItems(List<T> items) {
		replaceData(items);
		// items2 holds the caller's list itself, while replaceData refills the base list with a
		// copy.
		this.items2 = items;
	}

}
