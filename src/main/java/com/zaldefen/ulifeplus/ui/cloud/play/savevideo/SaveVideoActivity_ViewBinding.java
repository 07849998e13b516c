/*
 * Butter Knife binder for SaveVideoActivity. The constructor looks up views in the given root,
 * writes them into the activity's fields and attaches click listeners to the back image, the Save
 * text and the duration row. unbind reverses this by nulling those fields and detaching the
 * listeners, and it can succeed only once per binding. The wheel pickers and the popup are not
 * bound here, because the activity builds them itself.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value here marks the binding as already released.
     */
    private SaveVideoActivity target;
    /**
     * These three views are kept so unbind can remove their click listeners after the activity
     * fields are nulled.
     */
    private View backImgView;
    private View rightTextView;
    private View continueTimeRooterView;

    @UiThread
    public SaveVideoActivity_ViewBinding(SaveVideoActivity saveVideoActivity, View view) {
        this.target = saveVideoActivity;
        // findRequiredView throws if the id is absent. The text names the field and method for
        // that error message.
        View findRequiredView = Utils.findRequiredView(view, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        saveVideoActivity.mBackImg = Utils.castView(findRequiredView, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.backImgView = findRequiredView;
        findRequiredView.setOnClickListener(new BackImgClickListener(this, saveVideoActivity));
        // Optional lookups leave a field null when the layout lacks the view. initEventAndData
        // uses mEtSaveName and mTvSaveStartTime directly, so the layout has to provide those two.
        saveVideoActivity.mLeftText = Utils.findOptionalViewAsType(view, R.id.left_text, "field 'mLeftText'", TextView.class);
        saveVideoActivity.mTextTitle = Utils.findOptionalViewAsType(view, R.id.text_title, "field 'mTextTitle'", TextView.class);
        saveVideoActivity.mRightImg = Utils.findOptionalViewAsType(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        saveVideoActivity.mRightText = Utils.castView(findRequiredView2, R.id.right_text, "field 'mRightText'", TextView.class);
        this.rightTextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new RightTextClickListener(this, saveVideoActivity));
        saveVideoActivity.mToolBar = Utils.findOptionalViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        saveVideoActivity.mTvSaveNameTip = Utils.findOptionalViewAsType(view, R.id.tv_save_name_tip, "field 'mTvSaveNameTip'", TextView.class);
        saveVideoActivity.mEtSaveName = Utils.findOptionalViewAsType(view, R.id.et_save_name, "field 'mEtSaveName'", EditText.class);
        saveVideoActivity.mTvSaveStartTime = Utils.findOptionalViewAsType(view, R.id.tv_save_startTime, "field 'mTvSaveStartTime'", TextView.class);
        saveVideoActivity.mTvSaveContinueTime = Utils.findOptionalViewAsType(view, R.id.tv_save_continueTime, "field 'mTvSaveContinueTime'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter' and method 'onViewClicked'");
        saveVideoActivity.mRlSaveContinueTimeRooter = Utils.castView(findRequiredView3, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter'", RelativeLayout.class);
        this.continueTimeRooterView = findRequiredView3;
        findRequiredView3.setOnClickListener(new ContinueTimeClickListener(this, saveVideoActivity));
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveVideoActivity saveVideoActivity = this.target;
        if (saveVideoActivity == null) {
            // A second unbind, or an unbind after the target was cleared, fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding counts as spent from this point.
        this.target = null;
        saveVideoActivity.mBackImg = null;
        saveVideoActivity.mLeftText = null;
        saveVideoActivity.mTextTitle = null;
        saveVideoActivity.mRightImg = null;
        saveVideoActivity.mRightText = null;
        saveVideoActivity.mToolBar = null;
        saveVideoActivity.mTvSaveNameTip = null;
        saveVideoActivity.mEtSaveName = null;
        saveVideoActivity.mTvSaveStartTime = null;
        saveVideoActivity.mTvSaveContinueTime = null;
        saveVideoActivity.mRlSaveContinueTimeRooter = null;
        // Listeners are detached through the stored views rather than the activity fields, because
        // those fields were nulled above.
        this.backImgView.setOnClickListener(null);
        this.backImgView = null;
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
        this.continueTimeRooterView.setOnClickListener(null);
        this.continueTimeRooterView = null;
    }
}
