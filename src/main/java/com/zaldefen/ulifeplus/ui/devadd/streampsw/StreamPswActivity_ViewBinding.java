/*
 * Wires the activity's layout into its fields the way ButterKnife does. The constructor looks up
 * each required view by id, casts it, stores it on the activity and attaches the two click
 * listeners. unbind reverses this by nulling the fields and detaching the listeners. The binding
 * keeps its own references to the two clickable views so it can detach them after the activity's
 * fields are cleared.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class StreamPswActivity_ViewBinding implements Unbinder {
    private StreamPswActivity activity;
    private View backImgView;

    private View saveBtnView;

    @UiThread
    public StreamPswActivity_ViewBinding(StreamPswActivity activity, View activityview) {
        this.activity = activity;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(activityview, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        this.activity.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // Kept so unbind can remove the listener after the activity's field has been nulled.
        this.backImgView = view;
        view.setOnClickListener(new BackClickListener(this, activity));

        this.activity.textTitle = Utils.findRequiredViewAsType(activityview, R.id.text_title, "field 'textTitle'", TextView.class);
        this.activity.etPsw1 = Utils.findRequiredViewAsType(activityview, R.id.et_psw_1, "field 'etPsw1'", EditText.class);
        this.activity.llStreamPsw1 = Utils.findRequiredViewAsType(activityview, R.id.ll_stream_psw_1, "field 'llStreamPsw1'", LinearLayout.class);
        this.activity.etPsw2 = Utils.findRequiredViewAsType(activityview, R.id.et_psw_2, "field 'etPsw2'", EditText.class);
        this.activity.llStreamPsw2 = Utils.findRequiredViewAsType(activityview, R.id.ll_stream_psw_2, "field 'llStreamPsw2'", LinearLayout.class);
        this.activity.etPsw3 = Utils.findRequiredViewAsType(activityview, R.id.et_psw_3, "field 'etPsw3'", EditText.class);
        this.activity.llStreamPsw3 = Utils.findRequiredViewAsType(activityview, R.id.ll_stream_psw_3, "field 'llStreamPsw3'", LinearLayout.class);
        view = Utils.findRequiredView(activityview, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        this.activity.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        this.saveBtnView = view;
        view.setOnClickListener(new SaveClickListener(this, activity));
    }


    @CallSuper
    @Override
    public void unbind() {
        StreamPswActivity activity = this.activity;
        // A second unbind finds the activity already cleared and throws, so each binding can be
        // unbound only once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the activity reference first marks the binding as spent before the views
            // are released.
            this.activity = null;
            activity.backImg = null;
            activity.textTitle = null;
            activity.etPsw1 = null;
            activity.llStreamPsw1 = null;
            activity.etPsw2 = null;
            activity.llStreamPsw2 = null;
            activity.etPsw3 = null;
            activity.llStreamPsw3 = null;
            activity.btnSave = null;
            // The listeners are detached because each holds the activity, which would otherwise
            // stay reachable from these views.
            this.backImgView.setOnClickListener(null);
            this.backImgView = null;
            this.saveBtnView.setOnClickListener(null);
            this.saveBtnView = null;
        }
    }
}
