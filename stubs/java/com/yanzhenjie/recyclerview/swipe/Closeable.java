// Stand-in for SwipeRecyclerView 1.0's Closeable (absent from the served 1.1.4): closes an open swipe menu.
package com.yanzhenjie.recyclerview.swipe;

public interface Closeable {
    void smoothCloseMenu();
}
