/*
 * Binds the title text and Wi-Fi list views from the inflated layout into the activity's fields,
 * and clears them on unbind. Each lookup throws if the view is missing or of the wrong type.
 */
package com.zaldefen.ulifeplus.ui.setting.configwifi.onlineConfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zaldefen.ulifeplus.R;

public class OnlineConfigActivity_ViewBinding implements Unbinder {
    private OnlineConfigActivity activity;

    @UiThread
    public OnlineConfigActivity_ViewBinding(OnlineConfigActivity activity, View source) {
        this.activity = activity;
        activity.mTextTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        activity.mConfigWifiRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.config_wifi_recyclerview, "field 'mConfigWifiRecyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.activity makes the binding single-use: a second unbind finds it null and
        // throws.
        OnlineConfigActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mTextTitle = null;
        activity.mConfigWifiRecyclerview = null;
    }
}
