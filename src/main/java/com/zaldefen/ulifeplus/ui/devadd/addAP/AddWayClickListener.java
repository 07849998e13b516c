/*
 * On click, closes the activity's dialog and opens AddWayActivity with extra EXTRA_CODE set to
 * 100.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.AddWayActivity;

class AddWayClickListener implements View.OnClickListener {
    final AddAPActivity activity;

    AddWayClickListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog must already exist; it is dismissed before the new screen opens.
        activity.dialog.dismiss();
        Intent intent = new Intent(activity, AddWayActivity.class);
        intent.putExtra("EXTRA_CODE", 100);
        activity.startActivity(intent);
    }
}
