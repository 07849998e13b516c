/*
 * One row kind: its layout id, binding, and which items it claims.
 */
package com.zaldefen.ulifeplus.recycler;

public interface ItemViewDelegate<T> {
    int getItemViewType();

    void convert(CommonViewHolder holder, T item, int position);

    boolean isForViewType(T item, int position);
}
