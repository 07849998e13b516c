/*
 * Stores each compound button's checked state in the adapter's checkedStates map, keyed by the
 * Integer tag on the button.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

import android.widget.CompoundButton;

class AdapterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CloudRecordAdapter adapter;

    AdapterCheckedListener(CloudRecordAdapter cloudRecordAdapter) {
        this.adapter = cloudRecordAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The button's tag must be an Integer. A missing tag fails on unboxing.
        this.adapter.checkedStates.put(((Integer) compoundButton.getTag()).intValue(), z);
    }
}
