/*
 * Handles taps on music rows. The tapped position becomes the selection, is logged through
 * playMusic, then is saved to the device. selectMusic must run first because saving reads the
 * current selection. Long presses are not consumed.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;

class MusicItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final SoothingMusicActivity activity;

    MusicItemClickListener(SoothingMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        activity.mPresenter.selectMusic(position);
        activity.mPresenter.playMusic(position);
        activity.mPresenter.saveSelectedMusic();
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
