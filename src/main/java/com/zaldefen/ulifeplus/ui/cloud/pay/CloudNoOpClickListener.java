/*
 * Click listener that keeps a CloudPackageActivity reference and ignores every click; onClick has
 * no body.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;

class CloudNoOpClickListener implements View.OnClickListener {
    final CloudPackageActivity activity;

    CloudNoOpClickListener(CloudPackageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        /**
         * 不处理
         */
    }
}
