/*
 * Answers a row's delete click with a confirmation dialog. Its delete button goes to
 * DeleteConfirmListener, which unbinds the user at the clicked position through the presenter. Its
 * cancel button goes to DeleteCancelListener, which only dismisses the dialog.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.app.AlertDialog;
import android.view.View;

import com.zaldefen.ulifeplus.R;

class ShareFriendDeleteListener implements ShareFriendAdapter.OnDeleteClickListener {
    final ShareActivity activity;

    ShareFriendDeleteListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onDeleteClick(View view, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.warning_tips);
        builder.setMessage(R.string.cloudShare_delete_Account);
        builder.setPositiveButton(R.string.message_delete, new DeleteConfirmListener(this, position));
        builder.setNegativeButton(R.string.config_cancel, new DeleteCancelListener(this));
        builder.show();
    }
}
