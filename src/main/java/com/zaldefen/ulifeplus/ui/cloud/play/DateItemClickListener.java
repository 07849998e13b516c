package com.zaldefen.ulifeplus.ui.cloud.play;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped day in the date list becomes the day shown on the timeline.
 */
class DateItemClickListener implements AdapterView.OnItemClickListener {
    final CloudPlayActivity activity;

    DateItemClickListener(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectDate(position);
    }
}
