/*
 * Binds FaceCombineActivity's view fields to layout views by id with Butter Knife helpers. It also
 * attaches listener objects to the relation row and to the merge and cancel buttons; each listener
 * is built with this binding and the activity. The constructor needs the inflated layout as
 * source, and unbind undoes all of this exactly once.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;

public class FaceCombineActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, and a null value marks the bindings as cleared.
     */
    private FaceCombineActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View relationView;

    private View mergeView;

    private View cancelView;

    @UiThread
    public FaceCombineActivity_ViewBinding(FaceCombineActivity target, View source) {
        this.target = target;
        target.lrv_ai_list = Utils.findRequiredViewAsType(source, R.id.lrv_ai_list, "field \'lrv_ai_list\'", GosSwipeMenuRecyclerView.class);
        target.mSwipeRefreshLay = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_lay, "field \'mSwipeRefreshLay\'", SwipeRefreshLayout.class);
        target.spi_type = Utils.findRequiredViewAsType(source, R.id.spi_type, "field \'spi_type\'", Spinner.class);
        target.ll_sure = Utils.findRequiredViewAsType(source, R.id.ll_sure, "field \'ll_sure\'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.ll_relation, "field \'ll_relation\' and method \'onClick\'");
        target.ll_relation = Utils.castView(view, R.id.ll_relation, "field \'ll_relation\'", LinearLayout.class);
        this.relationView = view;
        view.setOnClickListener(new FaceCombineRelationClickListener(this, target));
        target.tv_relation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field \'tv_relation\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_merge, "method \'onClick\'");
        this.mergeView = view;
        view.setOnClickListener(new FaceCombineMergeClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method \'onClick\'");
        this.cancelView = view;
        view.setOnClickListener(new FaceCombineCancelClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        FaceCombineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.lrv_ai_list = null;
            target.mSwipeRefreshLay = null;
            target.spi_type = null;
            target.ll_sure = null;
            target.ll_relation = null;
            target.tv_relation = null;
            this.relationView.setOnClickListener(null);
            this.relationView = null;
            this.mergeView.setOnClickListener(null);
            this.mergeView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }

}
