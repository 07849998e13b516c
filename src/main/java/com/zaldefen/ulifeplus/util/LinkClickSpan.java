/*
 * Clickable text span that forwards taps on part of a text to a listener, and draws that part in
 * the app's special text color without an underline.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

/****************************************
 * 类描述: 点击部分文字后的处理
 *****************************************/
/* package */ final class LinkClickSpan extends ClickableSpan {
    final Context context;
    final View.OnClickListener listener;

    /* package */ LinkClickSpan(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The listener must be non-null, and the view must be a TextView because of the cast
        // below; the highlight is set to transparent so no tap background stays on the span.
        listener.onClick(view);
        ((TextView) view).setHighlightColor(view.getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link color and underline first, and the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(context.getResources().getColor(R.color.textSpecialColor));
        ds.setUnderlineText(false);
    }
}
