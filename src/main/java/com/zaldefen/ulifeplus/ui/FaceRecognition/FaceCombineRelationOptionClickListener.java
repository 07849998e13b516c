/*
 * Handles a tap on one option in the activity's relation dialog: the tapped TextView's text
 * becomes the relation filter, is shown in tv_relation and drives filterByRelation, and then the
 * dialog closes.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.view.View;
import android.widget.TextView;

class FaceCombineRelationOptionClickListener implements View.OnClickListener {
    final FaceCombineActivity activity;

    FaceCombineRelationOptionClickListener(FaceCombineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Picking a relation restarts paging at offset 0 as a fresh load, not a load-more.
        activity.loadingMore = false;
        activity.offset = 0;
        activity.relation = ((TextView) v).getText().toString();
        activity.tv_relation.setText(activity.relation);

        activity.filterByRelation(activity.relation);
        activity.relationDialog.dismiss();
    }
}
