/*
 * An ImageView whose visibility can be pinned. Once forceGone is set, every setVisibility call is
 * ignored until the flag is cleared.
 */
package com.zaldefen.ulifeplus.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ForceVisibleImageView extends ImageView {
    boolean forceGone;

    public ForceVisibleImageView(Context context) {
        super(context);
    }

    public ForceVisibleImageView(Context context,
                                 @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ForceVisibleImageView(Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setForceGone(boolean forceGone) {
        // The view is hidden before the flag is set, because setVisibility would be ignored
        // afterwards. It becomes INVISIBLE and keeps its space. Clearing the flag does not show
        // the view again, so a later setVisibility call is needed.
        if (forceGone) {
            setVisibility(INVISIBLE);
        }
        this.forceGone = forceGone;
    }

    @Override
    public void setVisibility(int visibility) {
        // The call is dropped entirely while forced, so the last visibility stays.
        if (!forceGone) {
            super.setVisibility(visibility);
        }
    }
}
