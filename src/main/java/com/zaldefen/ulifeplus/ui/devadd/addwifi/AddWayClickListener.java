/*
 * Click handler for the failure dialog's alternate-route button, which leaves this screen for the
 * add-way chooser.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.content.Intent;
import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.AddWayActivity;

class AddWayClickListener
        implements android.view.View.OnClickListener {
    final AddWiFiActivity activity;

    AddWayClickListener(AddWiFiActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the failure dialog first, then starts AddWayActivity with EXTRA_CODE 100 and
     * finishes this activity so it is not left on the back stack.
     */
    public void onClick(View p) {
        activity.failDialog.dismiss();
        Intent intent = new Intent(activity, AddWayActivity.class);
        intent.putExtra("EXTRA_CODE", 100);
        activity.startActivity(intent);
        activity.finish();
    }
}
