/*
 * Button listener of the bind failure dialog. Each tap opens the network check screen with the
 * argument 2.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;

class OpenNetCheckListener implements View.OnClickListener {

    final Add4GActivity activity;

    OpenNetCheckListener(Add4GActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetCheckActivity.start(activity, 2);
    }
}
