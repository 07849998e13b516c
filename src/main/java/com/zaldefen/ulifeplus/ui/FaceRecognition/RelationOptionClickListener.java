/*
 * Applies a relation picked in the dialog: the tapped view, which must be a TextView, supplies the
 * new filter, which is shown in tv_relation; then the list reloads and the dialog closes.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;
import android.widget.TextView;

class RelationOptionClickListener implements View.OnClickListener {
    final FaceRecordActivity activity;

    RelationOptionClickListener(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView)v;
        activity.relationFilter = ""+textView.getText();
        activity.tv_relation.setText(activity.relationFilter);
        activity.filterByRelation(activity.relationFilter);
        activity.relationDialog.dismiss();
    }
}
