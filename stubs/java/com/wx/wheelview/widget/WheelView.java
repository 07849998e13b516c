// Stand-in for WheelView (wx, not on Maven Central), drawn by the WheelPicker stand-in with this library's settings.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;
import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.List;

public class WheelView<T> extends WheelPicker {
    public enum Skin { Common, Holo, None }

    public static class WheelViewStyle {
        public int holoBorderColor;
        public float selectedTextZoom = 1f;
        public float textAlpha = 1f;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rows are drawn as text, which is what an ArrayWheelAdapter shows. */
    public void setWheelAdapter(ArrayWheelAdapter<T> adapter) {
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        applyStyle();
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        applyStyle();
    }

    private void applyStyle() {
        selectedTextZoom = style.selectedTextZoom;
        otherTextAlpha = (int) (style.textAlpha * 255);
        // Only the Holo skin gets a border here, so Common looks the same as None in this stub,
        // whereas the WheelView library draws Common with its own look.
        borderColor = skin == Skin.Holo ? style.holoBorderColor : 0;
        invalidate();
    }

    public void setWheelData(List<T> list) {
        setData(list);
    }

    public void setWheelSize(int size) {
        setVisibleItemCount(size);
    }

    public void setLoop(boolean loop) {
        setCyclic(loop);
    }

    public void setSelection(int position) {
        setSelectedItemPosition(position);
    }

    public void setOnWheelItemSelectedListener(final OnWheelItemSelectedListener<T> listener) {
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                listener.onItemSelected(position, (T) data);
            }
        });
    }
}
