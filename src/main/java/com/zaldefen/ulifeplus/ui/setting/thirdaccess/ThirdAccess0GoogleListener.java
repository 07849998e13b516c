/*
 * Opens the Google Assistant link string resource with a VIEW intent when its button is clicked.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zaldefen.ulifeplus.R;

class ThirdAccess0GoogleListener implements View.OnClickListener {
    final ThirdAccess0Activity activity;

    ThirdAccess0GoogleListener(ThirdAccess0Activity thirdAccess0Activity) {
        this.activity = thirdAccess0Activity;
    }

    @Override
    public void onClick(View v) {
        // The system chooses the handling app; with no app able to view the URI, startActivity
        // throws ActivityNotFoundException.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.getResources().getString(R.string.GoogleAssistantURL)));
        this.activity.startActivity(intent);
    }
}
