/*
 * Screen that lists soothing music entries, lets the user pick one and controls playback on the
 * device, leaving all data and device work to SoothingMusicPresenter. initEventAndData wires a
 * vertical RecyclerView to an adapter built over the presenter's own list, then asks the presenter
 * to load it. The presenter calls back through showMusicList and refreshItem to redraw. Row taps
 * go through MusicItemClickListener, and button clicks from the view binding arrive at
 * onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.util.List;
import java.util.Map;

public class SoothingMusicActivity extends BaseActivity<SoothingMusicPresenter> implements SoothingMusicView {

    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;
    RecyclerView mRecyclerView;
    SoothingMusicAdapter musicAdapter;

    /**
     * Starts SoothingMusicActivityCM, not this class, and passes the device id under the
     * EXTRA_DEVICE_ID key.
     */
    public static void launch(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, SoothingMusicActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void showMusicList(List<Map<SoothingMusicPresenter.PlayItemKey, Object>> list) {
        musicAdapter.setItems(list);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soothingmusic;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTextTitle.setText("摇篮曲");
        mRightText.setText(getString(R.string.save));
        // The save text is hidden because each row tap already saves through
        // MusicItemClickListener.
        mRightText.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // The adapter gets the same list object the presenter fills, so loadMusicList must run
        // after this line. Later edits to that list reach the screen through refreshItem.
        musicAdapter = new SoothingMusicAdapter(this, R.layout.layout_soothingmusic_item, mPresenter.getMusicList());
        musicAdapter.setOnItemClickListener(new MusicItemClickListener(this));
        mRecyclerView.setAdapter(musicAdapter);

        mPresenter.loadMusicList();
    }

    @Override
    public void refreshItem(int selectedIndex) {
        musicAdapter.notifyItemChanged(selectedIndex);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null)
            mPresenter.release();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Ids with no case here are ignored. Loop play passes 1 to startLoopPlay.
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_loop_play:
                int loopPlay=1;
                mPresenter.startLoopPlay(loopPlay);
                break;
            case R.id.tv_stop:
                mPresenter.stopMusic();
                break;
        }
    }
}
