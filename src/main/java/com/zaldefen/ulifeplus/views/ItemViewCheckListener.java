/*
 * Relays a switch change to the item view's onSwitchChangeListener, with the ItemView as source.
 * That listener is called without a null check, so it must be set.
 */
package com.zaldefen.ulifeplus.views;

import com.suke.widget.SwitchButton;

class ItemViewCheckListener implements SwitchButton.OnCheckedChangeListener {
    final ItemView itemView;

    ItemViewCheckListener(ItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        itemView.onSwitchChangeListener.onCheckedChanged(itemView, isChecked);
    }
}
