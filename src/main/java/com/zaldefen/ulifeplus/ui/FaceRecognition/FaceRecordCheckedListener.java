/*
 * Switches FaceRecordActivity between two radio tabs. On the known tab, when typeAdapter exists,
 * the type row is shown and the page is reloaded with relationFilter and -1; when it does not
 * exist, both the type row and the list are hidden. On the recent tab, the list and the days label
 * are shown, the relation filter is cleared and the type row is hidden.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;
import android.widget.RadioGroup;

import com.zaldefen.ulifeplus.R;

class FaceRecordCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final FaceRecordActivity activity;

    FaceRecordCheckedListener(FaceRecordActivity faceRecordActivity) {
        this.activity = faceRecordActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.rb_know:
                this.activity.tv_recently_days.setVisibility(View.GONE);
                FaceRecordAdapter faceRecordAdapter = this.activity.adapter;
                if (this.activity.selectedPosition == -1) {
                }
                if (this.activity.typeAdapter != null) {
                    this.activity.ll_type.setVisibility(View.VISIBLE);
                    FaceRecordActivity faceRecordActivity = this.activity;
                    faceRecordActivity.loadPage(faceRecordActivity.relationFilter, -1);
                    // Returning early means the hiding steps below run only when there are no type
                    // options.
                    return;
                }
                this.activity.ll_type.setVisibility(View.GONE);
                this.activity.mSwipeRefreshLay.setVisibility(View.GONE);
                return;
            case R.id.rb_recently:
                this.activity.mSwipeRefreshLay.setVisibility(View.VISIBLE);
                this.activity.tv_recently_days.setVisibility(View.VISIBLE);
                // Filtering with an empty relation shows all faces for the recent view.
                this.activity.filterByRelation("");
                this.activity.ll_type.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
