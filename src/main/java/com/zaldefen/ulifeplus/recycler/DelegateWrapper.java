/*
 * Adapts a SingleTypeAdapter into a delegate that claims every item, reports the layout id as its
 * type and forwards binding to convert.
 */
package com.zaldefen.ulifeplus.recycler;

class DelegateWrapper implements ItemViewDelegate {
	final SingleTypeAdapter owner;
	final int viewType;
	
	DelegateWrapper(SingleTypeAdapter owner, int type) {
		this.owner = owner;
		viewType = type;
	}

	@Override
	public int getItemViewType() {
		return viewType;
	}

	@Override
	public void convert(CommonViewHolder holder, Object o, final int p) {
		owner.convert(holder, o, p);
	}

	@Override
	public boolean isForViewType(Object o, int p) {
		return true;
	}
}
