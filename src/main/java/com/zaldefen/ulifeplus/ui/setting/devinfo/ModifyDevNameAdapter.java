/*
 * Recycler adapter for the preset name list: each row uses the layout id passed as i and shows the
 * item string in tv_device_name.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.content.Context;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;

import java.util.List;

class ModifyDevNameAdapter extends SingleTypeAdapter<String> {

    final ModifyDevNameActivity activity;

    ModifyDevNameAdapter(ModifyDevNameActivity activity, Context context, int i, List<String> list) {
        super(context, i, list);
        this.activity = activity;
    }

    @Override
    protected void convert(CommonViewHolder common, String s, int i) {
        // The row text comes from the item alone; position i is not used.
        common.setText2(R.id.tv_device_name, s);
    }
}
