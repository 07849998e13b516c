/*
 * Starts NetCheckActivity from the given AddLanActivity with the argument 2, leaving the current
 * activity open.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;

class NetCheckClickListener implements View.OnClickListener {
    final AddLanActivity activity;

    NetCheckClickListener(AddLanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetCheckActivity.start(this.activity, 2);
    }
}
