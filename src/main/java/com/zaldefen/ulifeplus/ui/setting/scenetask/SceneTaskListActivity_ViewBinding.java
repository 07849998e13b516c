/*
 * Connects SceneTaskListActivity's title, add-icon and list fields to views under a given root,
 * and clears them again. The constructor looks up each view by id and type through butterknife,
 * and unbind nulls the fields; unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.R;

public class SceneTaskListActivity_ViewBinding implements Unbinder {
    private SceneTaskListActivity target;

    @UiThread
    public SceneTaskListActivity_ViewBinding(SceneTaskListActivity target, View source) {
        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textViewTitle'", TextView.class);
        target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
        target.lvSceneList = Utils.findRequiredViewAsType(source, R.id.lv_scene, "field 'lvSceneList'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SceneTaskListActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.rightImg = null;
        target.lvSceneList = null;
    }
}
