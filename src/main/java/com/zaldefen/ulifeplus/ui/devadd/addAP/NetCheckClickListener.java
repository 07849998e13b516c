/*
 * On click, opens NetCheckActivity through its static start helper, passing the activity and the
 * value 2.
 */
package com.zaldefen.ulifeplus.ui.devadd.addAP;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.NetCheckActivity;

class NetCheckClickListener implements View.OnClickListener {
    final AddAPActivity activity;

    NetCheckClickListener(AddAPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetCheckActivity.start(activity,2);
    }
}
