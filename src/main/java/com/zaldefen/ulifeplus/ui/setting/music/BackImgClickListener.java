/*
 * Click listener attached to the back image; each debounced click is forwarded to
 * SoothingMusicActivity.onViewClicked, which switches on the view id and goes back.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
    final SoothingMusicActivity_ViewBinding binding;
    final SoothingMusicActivity activity;

    BackImgClickListener(SoothingMusicActivity_ViewBinding binding, SoothingMusicActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
