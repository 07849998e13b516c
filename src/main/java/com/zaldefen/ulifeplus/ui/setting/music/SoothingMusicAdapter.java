/*
 * Binds each music map to a row that shows its name, with a checked or unchecked box drawable on
 * the right chosen by the Selected flag. The presenter flips that flag and calls refreshItem, so
 * only the affected rows rebind through convert.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import android.content.Context;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;

import java.util.List;
import java.util.Map;

import ulife.zaldefen.com.loglib.Logger;

public class SoothingMusicAdapter extends SingleTypeAdapter<Map<SoothingMusicPresenter.PlayItemKey, Object>> {

    public SoothingMusicAdapter(Context context, int layoutId, List<Map<SoothingMusicPresenter.PlayItemKey, Object>> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(CommonViewHolder helper, Map<SoothingMusicPresenter.PlayItemKey, Object> item, int position) {
        String musicName = (String) item.get(SoothingMusicPresenter.PlayItemKey.MusicName);
        // This is an unboxing cast. Every map built by loadMusicList sets Selected, and a map
        // without it would throw here.
        boolean isSelected = (boolean) item.get(SoothingMusicPresenter.PlayItemKey.Selected);
        Logger.log("SoothingMusicRecyclerViewAdapter", "convert >>> position=" + position + " >>> musicName=" + musicName + " >>> isSelected=" + isSelected);
        TextView mMusicName = (TextView) helper.getView(R.id.textView);
        mMusicName.setText(musicName);
        // The third argument is the right-hand drawable; left, top and bottom stay empty.
        mMusicName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(isSelected ? R.drawable.message_cbox_checked : R.drawable.message_cbox_normal), null);
    }
}
