/*
 * Click handler that opens ChooseCountryActivity, passing it the activity and list captured at
 * construction each time the view is clicked.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.view.View;

import com.zaldefen.ulifeplus.ui.login.ChooseCountryActivity;

import java.util.ArrayList;

/**
 * 处理选择国家点击事件
 */
/* package */ final class ChooseCountryClickListener implements View.OnClickListener {
    final Activity activity;
    /**
     * A raw ArrayList kept by reference and handed to ChooseCountryActivity.start unchanged on
     * every click.
     */
    final ArrayList list;

    /* package */ ChooseCountryClickListener(Activity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }
    @Override
    public void onClick(View v) {
        ChooseCountryActivity.start(activity, list);
    }
}
