/*
 * Concrete PicPagerAdapter for PicShowActivity; it adds only a reference to the owning activity
 * and inherits all paging behaviour unchanged.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery.pic;

import android.content.Context;

import java.util.ArrayList;

class PicShowAdapter extends PicPagerAdapter {

    final PicShowActivity activity;

    PicShowAdapter(PicShowActivity activity, Context context, ArrayList imagePaths) {
        super(context, imagePaths);
        this.activity = activity;
    }

}
