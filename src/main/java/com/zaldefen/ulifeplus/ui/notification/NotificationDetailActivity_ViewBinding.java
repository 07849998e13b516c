/*
 * Wires the notification detail screen's views into the activity's fields and hooks its two
 * buttons to click listeners, and unbind undoes all of it. The constructor must run on the UI
 * thread once the layout exists. Every lookup is required, so a missing or wrongly typed view
 * makes ButterKnife throw with the quoted field description. Each binding can be unbound once,
 * which clears both the activity fields and the button listeners.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
    private NotificationDetailActivity activity;

    private View mIBtnExitView;
    private View mIBtnCameraView;

    @UiThread
    public NotificationDetailActivity_ViewBinding(NotificationDetailActivity activity, View source) {
        this.activity = activity;
        activity.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
        activity.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msgType, "field 'mTvMsgType'", TextView.class);
        activity.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'mTvMsgTime'", TextView.class);
        activity.mTvMsgFrom = Utils.findRequiredViewAsType(source, R.id.tv_msgFrom, "field 'mTvMsgFrom'", TextView.class);
        activity.mTvHumitureValue = Utils.findRequiredViewAsType(source, R.id.tv_humiture_value, "field 'mTvHumitureValue'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iBtn_exit, "field 'mIBtnExit' and method 'onViewClicked'");
        activity.mIBtnExit = Utils.castView(view, R.id.iBtn_exit, "field 'mIBtnExit'", ImageButton.class);
        // The raw button view is kept here because unbind nulls the activity field before it
        // detaches the listener from this view.
        mIBtnExitView = view;
        // Both buttons reach the activity's onViewClicked, and the debounced listener passes the
        // clicked view so the exit and camera buttons stay distinguishable.
        view.setOnClickListener(new NotificationDetailExitClickListener(this, activity));
        view = Utils.findRequiredView(source, R.id.iBtn_camera, "field 'mIBtnCamera' and method 'onViewClicked'");
        activity.mIBtnCamera = Utils.castView(view, R.id.iBtn_camera, "field 'mIBtnCamera'", ImageButton.class);
        mIBtnCameraView = view;
        view.setOnClickListener(new NotificationDetailCameraClickListener(this, activity));
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDetailActivity activity = this.activity;
        // A second unbind finds the activity reference already null and throws, so callers must
        // unbind exactly once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mIvPicture = null;
        activity.mTvMsgType = null;
        activity.mTvMsgTime = null;
        activity.mTvMsgFrom = null;
        activity.mTvHumitureValue = null;
        activity.mIBtnExit = null;
        activity.mIBtnCamera = null;

        mIBtnExitView.setOnClickListener(null);
        mIBtnExitView = null;
        mIBtnCameraView.setOnClickListener(null);
        mIBtnCameraView = null;
    }
}
