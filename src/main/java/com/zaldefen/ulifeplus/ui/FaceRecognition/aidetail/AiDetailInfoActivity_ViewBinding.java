/*
 * The constructor finds the face image and the detail list in the inflated source view and stores
 * them on the activity. It then attaches a click listener to the back view. unbind undoes each of
 * these steps and may be called only once per binding.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

/**
 * Binds the face alarm screen's views and routes the back button to onViewClicked.
 */
public class AiDetailInfoActivity_ViewBinding implements Unbinder {
    private AiDetailInfoActivity target;

    private View backView;

    @UiThread
    public AiDetailInfoActivity_ViewBinding(AiDetailInfoActivity target, View source) {
        this.target = target;
        target.mIvFace = Utils.findRequiredViewAsType(source, R.id.iv_ai_face, "field 'mIvFace'", ImageView.class);
        target.mRvDetail = Utils.findRequiredViewAsType(source, R.id.rv_ai_detail, "field 'mRvDetail'", RecyclerView.class);
        backView = Utils.findRequiredView(source, R.id.back_img, "method 'onViewClicked'");
        backView.setOnClickListener(new ActivityClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AiDetailInfoActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvFace = null;
        target.mRvDetail = null;
        // Removing the listener drops the one that was built with the target.
        backView.setOnClickListener(null);
        backView = null;
    }
}
