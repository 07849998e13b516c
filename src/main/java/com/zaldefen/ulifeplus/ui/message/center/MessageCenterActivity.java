/*
 * Shows the push-message list for one device or for all devices, and lets the user open settings,
 * enter an edit mode, select messages and delete them. The presenter owns the message list and the
 * selection flags. This activity renders what it is told through the MessageCenterView callbacks
 * and sends clicks back to the presenter. initEventAndData sets up the recycler and asks the
 * presenter to load devices, and showMessages follows once messages arrive. The adapter is
 * therefore created lazily, and the callbacks that touch it check it for null first. Edit mode is
 * held by the adapter and is switched by onClick, onBackPressed and quitEditMode.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.ui.message.settings.MessageSettingsActivityCM;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.ItemView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.util.List;

public class MessageCenterActivity extends BaseActivity<MessageCenterPresenter> implements MessageCenterView {

    TextView mTextTitle;

    TextView mRightText;

    GosSwipeMenuRecyclerView mRecyclerView;

    View mSelectMenu;

    ItemView mItemViewSettings;

    ImageView mIvEmpty;

    TextView mTvEmpty;
    Button mBtnSelectAll;
    CheckBox mCBoxSellectAll;

    MessageCenterAdapter adapter;
    /**
     * These three listeners handle swipe-menu creation, row taps and swipe-menu clicks; each one
     * is built with this activity so it can call back into it.
     */
    private SwipeMenuCreator swipeMenuCreator = new DeleteMenuCreator(this);

    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = new SelectionListener(this);

    private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeItemClickListener(this);

    /**
     * Starts MessageCenterActivityCM rather than this class, passing the device id and channel
     * under the keys that getIntentExtras checks.
     */
    public static void start(Activity context, String deviceId, int devChn) {
        Intent intent = new Intent(context, MessageCenterActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_DEC_CHN", devChn);
        context.startActivity(intent);
    }

    @Override
    public void updateItem(int position, Object payload) {
        // The adapter stays null until the first showMessages call, so a row update that arrives
        // earlier is dropped.
        if (adapter != null) {
            adapter.notifyItemChanged(position, payload);
        }
    }

    @Override
    public void showMessages(List<MessageData> messages) {
        mRecyclerView.setLongPressDragEnabled(false);
        // The first delivery creates the adapter and attaches the row click listener; later
        // deliveries only hand the new list to the existing adapter.
        if (adapter == null) {
            adapter = new MessageCenterAdapter(messages);
            adapter.setSelectionListener(itemClickListener);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setMessages(messages);
        }
    }

    @Override
    public void removeItem(int position) {
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void setEditMode(boolean isEmpty) {
        mRightText.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        if (isEmpty) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(R.string.message_msg_empty);
            mIvEmpty.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(R.drawable.img_blankpage_message);
            mSelectMenu.setVisibility(View.INVISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.INVISIBLE);
            mIvEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        // Only fills defaults when an extra is absent: a null device id and channel -1 turn off
        // the presenter's device and channel filters.
        if (!intent.hasExtra("EXTRA_DEVICE_ID")) {
            mPresenter.mDeviceId = null;
        }
        if (!intent.hasExtra("EXTRA_DEC_CHN")) {
            mPresenter.mDevChn = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }


    @Override
    public void showEmpty() {
        // Redraws every row; it is reached after the presenter flips all selection flags at once
        // with notification requested.
        if (adapter != null) {
            adapter.refresh();
        }
    }

    @Override
    protected void initEventAndData(Bundle state) {
        mTextTitle.setText(R.string.string_message);
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.edit);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mRecyclerView.setHasFixedSize(true);

        // Starts the device check; messages are requested only when at least one device exists.
        mPresenter.loadDevices();
    }

    @Override
    public void showSelectedCount(int positionStart) {
        // Called after a message is inserted at positionStart (0 for new pushes), so the adapter
        // is refreshed and that row is scrolled into view.
        if (adapter != null && mRecyclerView != null) {
            adapter.refresh();
            mRecyclerView.scrollToPosition(positionStart);
        }
    }

    @Override
    public void setSelectAllChecked(boolean isShow) {
        TextView rightText = (TextView) findViewById(R.id.right_text);
        if (isShow) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText("管理");
        } else {
            rightText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only a second press closes the screen.
        if (adapter != null && adapter.isEditMode()) {
            quitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.item_view_settings:
                // In edit mode the settings row acts as a cancel button instead of opening
                // settings.
                if (adapter != null && adapter.isEditMode()) {
                    quitEditMode();
                    return;
                }
                readyGo(MessageSettingsActivityCM.class);
                break;
            case R.id.right_text:
                if (adapter == null) {
                    return;
                }
                if (adapter.isEditMode()) {
                    quitEditMode();
                    return;
                }
                // Entering edit mode: the same right-hand text becomes the cancel label, and the
                // select/delete menu appears with the select-all label reset.
                mRightText.setText(R.string.config_cancel);
                mSelectMenu.setVisibility(View.VISIBLE);
                mBtnSelectAll.setText(R.string.select_add);
                adapter.enterEditMode();
                break;
            case R.id.btn_selectAll:
            case R.id.cbox_select_all:
                // The toggle is based on the presenter's current state. With 3 messages and 2
                // selected, isAllSelected is false, so all 3 become selected, and the button and
                // checkbox switch to the cancel-select-all state. A second click clears all 3. An
                // empty list counts as not all selected.
                boolean isAllSelected = mPresenter.isAllSelected();
                mPresenter.setAllSelected(!isAllSelected, true);
                mBtnSelectAll.setText(!isAllSelected ? R.string.message_cancel_select_all : R.string.select_add);
                mCBoxSellectAll.setChecked(!isAllSelected);
                break;
            case R.id.btn_delete:
                // Deletion happens only after confirmation in a dialog; with nothing selected, a
                // short toast is shown instead.
                if (mPresenter.hasSelected()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.notice_care);
                    builder.setMessage(R.string.sure_delete_push);
                    builder.setPositiveButton(R.string.message_delete, new ConfirmClearListener(this));
                    builder.setNegativeButton(R.string.config_cancel, new DismissClickListener(this));
                    builder.show();
                } else {
                    Toast.makeText(MessageCenterActivity.this, "未选中消息", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void quitEditMode() {
        mRightText.setText(R.string.edit);
        mSelectMenu.setVisibility(View.GONE);
        // Passing false resets every selection flag without triggering showEmpty, before the
        // adapter leaves edit mode.
        mPresenter.setAllSelected(false, false);

        adapter.exitEditMode();
    }

    @Override
    public void setDeleteEnabled(boolean isEmpty) {
        mRightText.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        mItemViewSettings.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        if (isEmpty) {
            mTvEmpty.setVisibility(View.VISIBLE);
            mTvEmpty.setText(R.string.message_dev_empty);
            mIvEmpty.setVisibility(View.VISIBLE);
            mIvEmpty.setImageResource(R.drawable.img_blankpage_camera);
            mSelectMenu.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
        } else {
            mTvEmpty.setVisibility(View.INVISIBLE);
            mIvEmpty.setVisibility(View.INVISIBLE);
        }
    }
}
