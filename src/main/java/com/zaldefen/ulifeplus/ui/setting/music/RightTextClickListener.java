/*
 * Click listener attached to the right-hand title text; each debounced click is forwarded to
 * SoothingMusicActivity.onViewClicked, which picks its action by view id.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
    final SoothingMusicActivity_ViewBinding binding;
    final SoothingMusicActivity activity;

    RightTextClickListener(SoothingMusicActivity_ViewBinding binding, SoothingMusicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
