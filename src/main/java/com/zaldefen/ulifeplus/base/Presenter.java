/*
 * Contract for MVP presenters: attachView binds a view and activity, and detachView releases them.
 */
package com.zaldefen.ulifeplus.base;

import android.app.Activity;

/**
 * 类描述: 用MVP模式开发
 ******************************************/

public interface Presenter<T> {
    void attachView(T view, Activity activity);

    void detachView();
}
