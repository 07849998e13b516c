/*
 * Connects the activity's fields to views in its inflated layout and hooks the back and confirm
 * views to debounced listeners that call the activity's onClick. The constructor does all lookups
 * at once. unbind reverses them, clearing the fields and detaching both listeners, and may be
 * called only once per binding.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.RadioGroup;

public class SettingSoundMotionActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SettingSoundMotionActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it; the same holds for
     * viewTvConfirm.
     */
    private View viewBackImg;

    private View viewTvConfirm;

    @UiThread
    public SettingSoundMotionActivity_ViewBinding(final SettingSoundMotionActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks back_img; the description string names the field and handler
        // in that error message.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        // castView checks that the found view really is an ImageView before it is stored.
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new BackClickListener(this, target));
        // The remaining views have no handler, so each is looked up and cast in one step.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
        target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
        viewTvConfirm = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
        target.mRadioGroupUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_unit, "field 'mRadioGroupUnit'", RadioGroup.class);
        target.mRadioBtnHigh = Utils.findRequiredViewAsType(source, R.id.radioBtn_high, "field 'mRadioBtnHigh'", RadioButton.class);
        target.mRadioBtnMedium = Utils.findRequiredViewAsType(source, R.id.radioBtn_medium, "field 'mRadioBtnMedium'", RadioButton.class);
        target.mRadioBtnLow = Utils.findRequiredViewAsType(source, R.id.radioBtn_low, "field 'mRadioBtnLow'", RadioButton.class);
        target.mRadioBtnOff = Utils.findRequiredViewAsType(source, R.id.radioBtn_off, "field 'mRadioBtnOff'", RadioButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingSoundMotionActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mTvConfirm = null;
        target.mRadioGroupUnit = null;
        target.mRadioBtnHigh = null;
        target.mRadioBtnMedium = null;
        target.mRadioBtnLow = null;
        target.mRadioBtnOff = null;

        // The listeners hold the activity, so detaching them drops the views' references to it
        // after unbind.
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
