/*
 * Looks up AddWayActivity's views by id, stores them in its fields, and attaches a click listener
 * to right_text, rl_way and btn_add_dev. unbind undoes all of this. ButterKnife's findRequiredView
 * and findRequiredViewAsType throw when an id is missing from the layout, and the description
 * string names the field in the error. The three clickable views are also kept in this object so
 * their listeners can be detached later.
 */
package com.zaldefen.ulifeplus.ui.devadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class AddWayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; unbind sets it to null, and that null marks the binding as
     * cleared.
     */
    private AddWayActivity target;

    private View rightTextView;
    private View rlWayView;
    private View addDevView;

    @UiThread
    public AddWayActivity_ViewBinding(final AddWayActivity target, View source) {
        this.target = target;

        target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // view is reused for each clickable view: it is found, cast to its field type, saved for
        // unbind, and then given its own listener built from this binding and the target.
        View view;
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new AddWayFirstClickAction(this, target));
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        target.mIvWay = Utils.findRequiredViewAsType(source, R.id.iv_way, "field 'mIvWay'", ImageView.class);
        target.mTvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'mTvWay'", TextView.class);
        target.mTvWayNotice = Utils.findRequiredViewAsType(source, R.id.tv_way_notice, "field 'mTvWayNotice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_way, "field 'mRlWay' and method 'onClick'");
        target.mRlWay = Utils.castView(view, R.id.rl_way, "field 'mRlWay'", RelativeLayout.class);
        rlWayView = view;
        view.setOnClickListener(new AddWaySecondClickAction(this, target));

        // The add-device button is bound last; its listener is the third click action.
        view = Utils.findRequiredView(source, R.id.btn_add_dev, "field 'mBtnAddDev' and method 'onClick'");
        target.mBtnAddDev = Utils.castView(view, R.id.btn_add_dev, "field 'mBtnAddDev'", Button.class);
        addDevView = view;
        view.setOnClickListener(new AddWayThirdClickAction(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        AddWayActivity addWayActivity = target;
        if (addWayActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are nulled, so a repeated call fails at the check
        // above instead of running again.
        target = null;
        addWayActivity.mBackImg = null;
        addWayActivity.mTextTitle = null;
        addWayActivity.mRightText = null;
        addWayActivity.mIvType = null;
        addWayActivity.mTv = null;
        addWayActivity.mIvWay = null;
        addWayActivity.mTvWay = null;
        addWayActivity.mTvWayNotice = null;
        addWayActivity.mRlWay = null;
        addWayActivity.mBtnAddDev = null;

        // Listeners are removed so the views no longer hold the listener objects, which reference
        // this binding and the activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        rlWayView.setOnClickListener(null);
        rlWayView = null;
        addDevView.setOnClickListener(null);
        addDevView = null;
    }
}
