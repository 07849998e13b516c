// Stand-in for WheelView's (wx) array adapter: each row is its item as text, which is how the WheelView stand-in draws rows.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> {
    public ArrayWheelAdapter(Context context) {
    }
}
