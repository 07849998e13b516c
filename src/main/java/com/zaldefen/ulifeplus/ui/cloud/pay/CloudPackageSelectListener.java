/*
 * Marks one package row as selected. The clicked view's Integer tag becomes the activity's
 * selectedIndex, and only the row at that index gets a checked iv_selected icon.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.view.View;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.R;

class CloudPackageSelectListener implements View.OnClickListener {
    final CloudPackageActivity activity;

    CloudPackageSelectListener(CloudPackageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The tag must be a non-null Integer equal to the row's position, or the cast or unboxing
        // fails. Example: tag 1 with three rows checks row 1 and resets rows 0 and 2.
        int tag = (Integer)view.getTag();
        activity.selectedIndex = tag;

        for (int i = 0; i < activity.packageViews.size(); i++) {
            View layout = activity.packageViews.get(i);

            ImageView ivSelected = (ImageView)layout.findViewById(R.id.iv_selected);
            int res = tag == i ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal;
            
            ivSelected.setImageResource(res);
        }
    }
}
