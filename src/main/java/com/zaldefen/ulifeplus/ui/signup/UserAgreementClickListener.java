/*
 * Click handler for the first clickable span in the agreement text; it opens WebPageActivity
 * titled with the first entry of the activity's names array, which the presenter never lowercases,
 * plus two string resources.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.ui.webpage.WebPageActivity;

class UserAgreementClickListener implements View.OnClickListener {

    final SignUpActivity activity;
    final String[] agreementNames;

    UserAgreementClickListener(SignUpActivity activity, String[] agreementNames) {
        this.activity = activity;
        this.agreementNames = agreementNames;
    }

    @Override
    public void onClick(View v) {
        WebPageActivity.start(activity, agreementNames[0], activity
                .getString(R.string.user_agreement_url), activity.getString(R.string.local_uri));
    }
}
