/*
 * Holds the views of one ShareFriendAdapter row: the text showing the user id and the delete icon.
 * The adapter makes the delete icon visible only while ShareActivity is in edit mode.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;

public class FriendViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public ImageView deleteImage;

    public FriendViewHolder(View itemView) {
        super(itemView);
        nameText = (TextView) itemView.findViewById(R.id.sharefriend_tv_userName);
        deleteImage = (ImageView) itemView.findViewById(R.id.sharefriend_iv_delete);
    }
}
