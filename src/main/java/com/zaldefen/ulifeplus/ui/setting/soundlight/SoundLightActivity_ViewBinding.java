/*
 * Binds the sound-light activity's item and title views from its layout and attaches debounced
 * click listeners to the light item, time item, right text and back image. Every view with a
 * listener is also kept in a field so unbind can detach it. unbind clears the activity's fields
 * too and refuses a second call.
 */
package com.zaldefen.ulifeplus.ui.setting.soundlight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.ItemView;

public class SoundLightActivity_ViewBinding implements Unbinder {
    private SoundLightActivity target;

    private View viewSivLight;
    private View viewSivTime;
    private View viewRightText;

    private View viewBackImg;

    @UiThread
    public SoundLightActivity_ViewBinding(final SoundLightActivity target, View source) {
        this.target = target;

        View view;
        // The sound item gets no click handler here; the activity wires its switch through
        // setOnCheckedChangeListener.
        target.mItemSound = Utils.findRequiredViewAsType(source, R.id.siv_sound, "field 'mItemSound'", ItemView.class);
        // A missing view makes findRequiredView throw, and the message names the field and handler
        // from the description string.
        view = Utils.findRequiredView(source, R.id.siv_light, "field 'mItemLight' and method 'onClick'");
        target.mItemLight = Utils.castView(view, R.id.siv_light, "field 'mItemLight'", ItemView.class);
        viewSivLight = view;
        view.setOnClickListener(new LightClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.siv_time, "field 'mItemTime' and method 'onClick'");
        target.mItemTime = Utils.castView(view, R.id.siv_time, "field 'mItemTime'", ItemView.class);
        viewSivTime = view;
        view.setOnClickListener(new TimeClickListener(this, target));
        target.mTxTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTxTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mTxRight' and method 'onClick'");
        target.mTxRight = Utils.castView(view, R.id.right_text, "field 'mTxRight'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new RightTextClickListener(this, target));
        // back_img has no matching field in the activity, so only the view itself is kept, for
        // detaching its listener.
        view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
        viewBackImg = view;
        view.setOnClickListener(new BackClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundLightActivity target = this.target;
        // A released binding has a null target, so a second unbind throws instead of touching
        // stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mItemSound = null;
        target.mItemLight = null;
        target.mItemTime = null;
        target.mTxTitle = null;
        target.mTxRight = null;

        viewSivLight.setOnClickListener(null);
        viewSivLight = null;
        viewSivTime.setOnClickListener(null);
        viewSivTime = null;
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
    }
}
