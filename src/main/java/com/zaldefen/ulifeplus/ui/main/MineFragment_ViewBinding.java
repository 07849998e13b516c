/*
 * View binding for MineFragment in the ButterKnife style: the constructor finds each required view
 * in the source layout, stores it on the fragment, and attaches a debounced listener that calls
 * onViewClicked. Each view with a listener is also kept here, so unbind can detach every listener
 * and clear the fragment's fields.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that is how a second unbind
     * is detected.
     */
    private MineFragment target;

    /**
     * Held only so unbind can remove click listeners; the setting and logout rows have no fragment
     * field, so these are their only references here.
     */
    private View feedbackView;
    private View faqView;
    private View userAgreementView;
    private View aboutView;
    private View settingView;
    private View logoutView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if the id is absent from the layout, and the quoted
        // description names the field or method in that error.
        target.mineTvUsername = Utils.findRequiredViewAsType(source, R.id.mine_tv_username, "field 'mineTvUsername'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_miv_feedback, "field 'mineMivFeedback' and method 'onViewClicked'");
        // castView checks that the found view is an ItemView and fails with the description
        // otherwise.
        target.mineMivFeedback = Utils.castView(view, R.id.mine_miv_feedback, "field 'mineMivFeedback'", ItemView.class);
        feedbackView = view;
        // Every row listener passes the clicked view itself, so onViewClicked tells the rows apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_miv_FAQ, "field 'mineMivFAQ' and method 'onViewClicked'");
        target.mineMivFAQ = Utils.castView(view, R.id.mine_miv_FAQ, "field 'mineMivFAQ'", ItemView.class);
        faqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_miv_user_agreement, "field 'mineMivUserAgreement' and method 'onViewClicked'");
        target.mineMivUserAgreement = Utils.castView(view, R.id.mine_miv_user_agreement, "field 'mineMivUserAgreement'", ItemView.class);
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_miv_about, "field 'mineMivAbout' and method 'onViewClicked'");
        target.mineMivAbout = Utils.castView(view, R.id.mine_miv_about, "field 'mineMivAbout'", ItemView.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The setting and logout rows are bound for clicks only, with no field on the fragment.
        settingView = view = Utils.findRequiredView(source, R.id.mine_miv_setting, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        logoutView = view = Utils.findRequiredView(source, R.id.mine_miv_logout, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind throws instead of running again, because target is cleared on the first
        // call just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment stops holding views once its view is gone.
        target.mineTvUsername = null;
        target.mineMivFeedback = null;
        target.mineMivFAQ = null;
        target.mineMivUserAgreement = null;
        target.mineMivAbout = null;

        // Each listener is detached before its reference is dropped; otherwise the view would keep
        // an anonymous listener that refers to the fragment.
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        faqView.setOnClickListener(null);
        faqView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
