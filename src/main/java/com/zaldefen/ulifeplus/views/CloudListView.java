/*
 * A ListView whose checked position is kept in its own field and set by callers, instead of in
 * ListView's choice-mode state. getCheckedItem returns the adapter item at that position.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CloudListView extends ListView {

    public CloudListView(Context context) {
        super(context);
    }

    public CloudListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CloudListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The value -1 means nothing is checked.
     */
    private int checkedPosition = -1;

    public Object getCheckedItem() {
        ListAdapter adapter = getAdapter();
        final int checkedItemPosition = getCheckedItemPosition();
        // Returns null when there is no adapter, the adapter is empty, or the position is
        // negative.
        if (adapter != null && adapter.getCount() > 0 && checkedItemPosition >= 0) {
            return adapter.getItem(checkedItemPosition);
        }
        return null;
    }

    @Override
    public int getCheckedItemPosition() {
        return checkedPosition;
    }

    /**
     * This only stores the value and does not update the rows' checked state in ListView.
     */
    public void setCheckedItemPosition(int id) {
        checkedPosition = id;
    }
}
