// Stand-in for SwipeRecyclerView 1.0's menu click listener, served by 1.1.4's SwipeMenuItemClickListener.
package com.yanzhenjie.recyclerview.swipe;

/**
 * Turns bridge clicks into the four-argument callback; closing goes through the bridge.
 */
public interface OnSwipeMenuItemClickListener extends SwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);

    @Override
    default void onItemClick(final SwipeMenuBridge bridge) {
        onItemClick(new Closeable() {
            @Override
            public void smoothCloseMenu() {
                bridge.closeMenu();
            }
        }, bridge.getAdapterPosition(), bridge.getPosition(), bridge.getDirection());
    }
}
