/*
 * Click listener that opens the cloud-storage agreement. Each click starts WebPageActivity from
 * the held CloudPackageActivity, passing the agreement title and the cloud_uri string resource.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

class CloudAgreementClickListener implements View.OnClickListener {
    final CloudPackageActivity activity;

    CloudAgreementClickListener(CloudPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both strings are read from the activity's resources when the click happens, not when the
        // listener is built.
        WebPageActivity.start(activity,
                              activity.getResources().getString(R.string.cloud_agreement),
                              activity.getString(R.string.cloud_uri),
                              "");
    }
}
