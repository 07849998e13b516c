/*
 * Click listener attached to the loop-play button; each debounced click is forwarded to
 * SoothingMusicActivity.onViewClicked, which starts loop play through the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoopPlayClickListener extends DebouncingOnClickListener {
    final SoothingMusicActivity_ViewBinding binding;
    final SoothingMusicActivity activity;

    LoopPlayClickListener(SoothingMusicActivity_ViewBinding binding, SoothingMusicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
