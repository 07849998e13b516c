/*
 * Lists the users a device is shared with, shares the device with a typed user id and, in edit
 * mode, unshares a listed user. initEventAndData asks ShareFriendPresenter for the list, and the
 * presenter calls showFriendList and clearInputField back as replies arrive. A row delete goes
 * through ShareFriendDeleteListener and a confirmation dialog to the presenter's unbindFriend.
 * ShareFriendAdapter reads editMode each time it binds a row.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.util.List;

public class ShareActivity extends BaseActivity<ShareFriendPresenter> implements ShareView {


    ImageView backImg;
    TextView textTitle;
    EditText etSharefriendUser;
    Button btnSharefriendConfirm;
    TextView tvSharefriendEdit;
    RecyclerView rvSharefriendList;

    boolean editMode = false;
    /**
     * An odd count means the next edit click enters edit mode. From 1, a click enters and makes it
     * 2; the next click leaves and makes it 3.
     */
    int editClickCount = 1;
    ShareFriendAdapter friendAdapter;

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(R.string.sharefriend_share);
        btnSharefriendConfirm.setEnabled(false);
        etSharefriendUser.addTextChangedListener(new ShareTextWatcher(this));
        mPresenter.loadFriends();
    }

    public static void startShareActivity(Activity activity, String deviceId) {
        // Starts ShareActivityCM, not this class, passing the device id as EXTRA_DEVICE_ID.
        Intent intent = new Intent(activity, ShareActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    public void showFriendList(List<String> friendIds) {
        if (friendIds == null) {
            return;
        }
        // The adapter, its delete listener, the divider and the layout manager are set up only for
        // the first non-null list. Later calls only pass the list to addData.
        if (friendAdapter == null) {
            friendAdapter = new ShareFriendAdapter(ShareActivity.this, friendIds);
            friendAdapter.setOnDeleteListener(new ShareFriendDeleteListener(this));
            LinearLayoutManager manager = new LinearLayoutManager(ShareActivity.this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSharefriendList.addItemDecoration(new DividerItemDecoration(ShareActivity.this, DividerItemDecoration.VERTICAL));
            rvSharefriendList.setLayoutManager(manager);
            rvSharefriendList.setAdapter(friendAdapter);
        }
        friendAdapter.addData(friendIds);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.tv_sharefriend_edit:
                if (editClickCount % 2 == 1) {
                    editClickCount++;
                    tvSharefriendEdit.setText(R.string.config_cancel);
                    editMode = true;

                } else {
                    editClickCount++;
                    editMode = false;
                    tvSharefriendEdit.setText(R.string.edit);
                }
                if (friendAdapter != null) {
                    // Rebinds every row so the adapter reads the new editMode and shows or hides
                    // the delete icons.
                    friendAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn_sharefriend_confirm:
                // The text is trimmed so leading and trailing spaces are not sent as part of the
                // id.
                String targetUserId = etSharefriendUser.getText().toString().trim();
                mPresenter.shareToUser(targetUserId);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearInputField() {
        etSharefriendUser.setText("");
        etSharefriendUser.requestFocus();
    }
}
