/*
 * Dismisses the activity's failDialog, then opens AddWayActivity with EXTRA_CODE set to 100. It
 * finishes the current activity so that activity does not stay on the back stack.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.AddWayActivity;

class AddWayClickListener implements View.OnClickListener {
    final AddLanActivity activity;

    AddWayClickListener(AddLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.failDialog.dismiss();
        Intent intent = new Intent(this.activity, AddWayActivity.class);
        intent.putExtra("EXTRA_CODE", 100);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
