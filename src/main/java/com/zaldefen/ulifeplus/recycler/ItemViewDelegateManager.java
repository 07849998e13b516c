/*
 * Registers row delegates under sequential view types and picks the delegate that claims each
 * item, both to report a view type and to bind the row.
 */
package com.zaldefen.ulifeplus.recycler;

import android.support.v4.util.SparseArrayCompat;

public class ItemViewDelegateManager<T> {
    SparseArrayCompat<ItemViewDelegate<T>> delegates = new SparseArrayCompat();

    public int getItemViewDelegateCount() {
        return this.delegates.size();
    }

    public int getItemViewType(T item, int position) {
        // Scans from the last added delegate down; if A (0) and B (1) both claim an item, the type
        // is 1.
        for (int i = this.delegates.size() - 1; i >= 0; --i) {
            if (((ItemViewDelegate) this.delegates.valueAt(i)).isForViewType(item, position)) {
                return this.delegates.keyAt(i);
            }
        }

        throw new IllegalArgumentException("No ItemViewDelegate added that matches position=" + position + " in data source");
    }

    public ItemViewDelegate getItemViewDelegate(int viewType) {
        return (ItemViewDelegate) this.delegates.get(viewType);
    }

    public ItemViewDelegateManager<T> addDelegate(ItemViewDelegate<T> delegate) {
        // The current count becomes the view type, giving 0, 1, 2 in adding order; a null delegate
        // uses no number.
        int viewType = this.delegates.size();
        if (delegate != null) {
            this.delegates.put(viewType, delegate);
        }

        return this;
    }

    public void convert(CommonViewHolder holder, T item, int position) {
        int delegateCount = this.delegates.size();

        // Scans from the first added delegate up and binds with the first match.
        for (int i = 0; i < delegateCount; ++i) {
            ItemViewDelegate<T> delegate = (ItemViewDelegate) this.delegates.valueAt(i);
            if (delegate.isForViewType(item, position)) {
                delegate.convert(holder, item, position);
                return;
            }
        }

        throw new IllegalArgumentException("No ItemViewDelegateManager added that matches position=" + position + " in data source");
    }
}
