/*
 * Shows each shared user id as a row built by FriendViewHolder. While ShareActivity is in edit
 * mode, each row also shows a delete icon. Clicking the icon reports the row position to the
 * listener given to setOnDeleteListener. The data list is handed to the base adapter, which passes
 * it back to bindViewHolder.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseRecyclerViewAdapter;

import java.util.List;

public class ShareFriendAdapter<T> extends BaseRecyclerViewAdapter {

    ShareActivity activity;
    OnDeleteClickListener deleteListener;
    /**
     * Holds the most recently bound holder; each bind overwrites it.
     */
    FriendViewHolder currentHolder;

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);
    }

    public ShareFriendAdapter(ShareActivity activity, List<T> data) {
        super(activity, data);
        this.activity = activity;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent, LayoutInflater inflater, int viewType) {
        return new FriendViewHolder(inflater.inflate(R.layout.layout_sharefriend_item, parent, false));
    }

    @Override
    protected void bindViewHolder(RecyclerView.ViewHolder vh, List data, int position) {
        String userId = (String) data.get(position);
        currentHolder = (FriendViewHolder) vh;
        // editMode is read on every bind, so ShareActivity rebinds all rows after toggling it.
        if (!activity.editMode) {
            currentHolder.deleteImage.setVisibility(View.GONE);
        } else {
            currentHolder.deleteImage.setVisibility(View.VISIBLE);
            // The position is fixed when the row is bound. DeleteConfirmListener later uses it to
            // read the id at that index from the adapter's newItems.
            currentHolder.deleteImage.setOnClickListener(new DeleteClickListener(position));
        }
        currentHolder.nameText.setText("ID: " + userId);
    }

    public void setOnDeleteListener(OnDeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public class DeleteClickListener implements View.OnClickListener {

        private int position;

        public DeleteClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, clicks on the icon do nothing.
            if (deleteListener != null) {
                deleteListener.onDeleteClick(v, position);
            }
        }
    }
}
