/*
 * Behaves like CloudPackageActivity, except that after the parent's setup has run, the agreement
 * text view is made visible.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.os.Bundle;
import android.view.View;

public class CloudPackageActivityCM extends CloudPackageActivity {

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        tvAgreement.setVisibility(View.VISIBLE);
    }
}
