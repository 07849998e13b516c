/*
 * A FrameLayout that adds one hidden ImageView above its inflated children and shows it when
 * showGuide() runs; touch, layout and click handling go to helper listener classes given this
 * view. The guide's flag lives in its own preferences file named guide.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Wraps a view and lays a one-time guide picture (android:src) over it; whether the guide is
 * still due is kept in preferences under the key given as android:tag.
 */
public class GuideView extends FrameLayout {
    String cloudSetMenuSeq;
    private final ImageView guideImage;

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The View constructor has already read android:tag from attrs, so the key is available
        // here; without a tag it stays null.
        cloudSetMenuSeq = getTag() == null ? null : getTag().toString();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        guideImage = new ImageView(context);
        guideImage.setImageDrawable(a.getDrawable(0));
        a.recycle();
        guideImage.setVisibility(GONE);
        setOnTouchListener(new GuideViewTouchListener(this, guideImage));
        getViewTreeObserver().addOnGlobalLayoutListener(new GuideViewLayoutListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after inflation, so it is the last child and FrameLayout draws it over the wrapped
        // content.
        addView(guideImage);
    }

    void showGuide() {
        // More than one child means a wrapped view exists besides the guide image; that first
        // child is passed, otherwise null.
        guideImage.setOnClickListener(new GuideViewClickListener(this, guideImage, getChildCount() > 1 ? getChildAt(0) : null));
        guideImage.setVisibility(VISIBLE);
    }

    boolean getGuideState(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    void setGuideState(String key, boolean show) {
        prefs().edit().putBoolean(key, show).apply();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("guide", Context.MODE_PRIVATE);
    }
}
