/*
 * Click handler for the second clickable span in the agreement text; it opens WebPageActivity
 * titled with the second entry of the activity's names array, passing two string resources for the
 * page address.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

class PrivacyPolicyClickListener implements View.OnClickListener {

    final SignUpActivity activity;
    final String[] agreementNames;

    PrivacyPolicyClickListener(SignUpActivity activity, String[] agreementNames) {
        this.activity = activity;
        this.agreementNames = agreementNames;
    }

    @Override
    public void onClick(View v) {
        WebPageActivity.start(activity, agreementNames[1], activity
                .getString(R.string.user_agreement_url), activity.getString(R.string.local_uri));
    }
}
