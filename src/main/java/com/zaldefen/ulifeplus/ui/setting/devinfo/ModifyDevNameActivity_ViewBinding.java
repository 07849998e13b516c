/*
 * Binds ModifyDevNameActivity's views from a layout and wires the three clickable ones to
 * listeners that all call onViewClicked. The constructor looks up each view by id, fails when a
 * required view is missing or of the wrong type, stores it on the activity, and keeps each
 * clickable view so unbind can detach its listener. unbind clears the activity fields and
 * listeners, and a second call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class ModifyDevNameActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private ModifyDevNameActivity target;

    @UiThread
    public ModifyDevNameActivity_ViewBinding(ModifyDevNameActivity target, View source) {
        this.target = target;

        View view;
        // The description strings go into the error raised when an id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onViewClicked'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new ModifyDevNameBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.right_img, "field 'rightImg' and method 'onViewClicked'");
        target.rightImg = Utils.castView(view, R.id.right_img, "field 'rightImg'", ImageView.class);
        this.rightImgView = view;
        view.setOnClickListener(new ModifyDevNameRightImgClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        this.rightTextView = view;
        view.setOnClickListener(new ModifyDevNameRightTextClickListener(this, target));

        // These three views get no click handling, so unbind only nulls their fields.
        target.modifyEtDevname = Utils.findRequiredViewAsType(source, R.id.modify_et_devname, "field 'modifyEtDevname'", EditText.class);
        target.modifyRvDefaultname = Utils.findRequiredViewAsType(source, R.id.modify_rv_defaultname, "field 'modifyRvDefaultname'", RecyclerView.class);
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyDevNameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.rightImg = null;
        target.rightText = null;
        target.modifyEtDevname = null;
        target.modifyRvDefaultname = null;
        target.textTitle = null;

        // Each clickable view loses its listener before its reference is dropped, so the listeners
        // no longer hold the binding or activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.rightImgView.setOnClickListener(null);
        this.rightImgView = null;
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
    }

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View backView;
    private View rightImgView;
    private View rightTextView;
}
