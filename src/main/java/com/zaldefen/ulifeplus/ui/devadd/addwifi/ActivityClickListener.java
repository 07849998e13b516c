/*
 * Adapts Butter Knife's debounced click listener to the Wi-Fi add activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClickListener extends DebouncingOnClickListener
{

final AddWiFiActivity_ViewBinding binding;
final AddWiFiActivity activity;

    ActivityClickListener(AddWiFiActivity_ViewBinding addwifiactivityviewbinding, AddWiFiActivity addwifiactivity)
    {
        super();
        binding = addwifiactivityviewbinding;
        activity = addwifiactivity;
    }

    /**
     * DebouncingOnClickListener calls this only for clicks that pass its repeat-tap filter, and
     * each such click goes to the activity's single onClick.
     */
    public void doClick(View view)
    {
        activity.onClick(view);
    }
}
