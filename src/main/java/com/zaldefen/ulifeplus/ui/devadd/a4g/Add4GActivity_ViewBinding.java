/*
 * Wires Add4GActivity's views once its layout is set. It looks up the back arrow, the title, the
 * gif image and the step button in the source view and stores them in the activity's fields. Both
 * buttons are hooked to the activity's onClick through debouncing listeners. unbind undoes all of
 * this and may run only once per binding.
 */
package com.zaldefen.ulifeplus.ui.devadd.a4g;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class Add4GActivity_ViewBinding implements Unbinder {
    private Add4GActivity target;

    private View backImgView;
    private View stepLinkView;

    @UiThread
    public Add4GActivity_ViewBinding(Add4GActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so the layout must contain every id looked
        // up here.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
        // The button views are also kept in this object, so unbind can detach their listeners
        // after the activity fields are nulled.
        backImgView = view;
        view.setOnClickListener(new BackImgClickListener(this, target));
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        target.ivAdd4g = Utils.findRequiredViewAsType(source, R.id.iv_add4g, "", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_step_link, "method 'onClick'");
        stepLinkView = view;
        view.setOnClickListener(new StepLinkClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        Add4GActivity target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.backImg = null;
        target.textTitle = null;
        target.ivAdd4g = null;

        // Clearing the listeners drops the views' references to listeners that hold the activity.
        backImgView.setOnClickListener(null);
        backImgView = null;
        stepLinkView.setOnClickListener(null);
        stepLinkView = null;
    }
}
