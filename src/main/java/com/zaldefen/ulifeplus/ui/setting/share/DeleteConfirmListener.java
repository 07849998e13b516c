package com.zaldefen.ulifeplus.ui.setting.share;

import android.content.DialogInterface;

/**
 * The position is captured when the dialog is built. The id is read from the shown list at that
 * position on confirm.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ShareFriendDeleteListener owner;
    final int position;

    DeleteConfirmListener(ShareFriendDeleteListener shareFriendDeleteListener, int position) {
        this.owner = shareFriendDeleteListener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog before the unbind request starts loading.
        dialog.dismiss();
        ShareActivity activity = owner.activity;
        activity.mPresenter.unbindFriend((String) activity.friendAdapter.newItems.get(position));
    }
}
