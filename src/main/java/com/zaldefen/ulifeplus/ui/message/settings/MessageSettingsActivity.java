/*
 * Screen that lists each device's push-message switch. On start it sets the title and asks the
 * presenter to load statuses. The presenter answers through showPushStatus, which builds a fresh
 * adapter whose switch changes flow back to the presenter through SettingsSwitchListener.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.MessagePushStatus;
import com.zaldefen.ulifeplus.base.BaseActivity;

import java.util.List;

public class MessageSettingsActivity extends BaseActivity<MessageSettingsPresenter> implements MessageSettingsView {
    TextView mTextTitle;
    RecyclerView mRecyclerView;

    private MessageSettingsAdapter mAdapter;

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_settings;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // mTextTitle is assigned by the view binding, so this relies on binding having run first.
        mTextTitle.setText(R.string.message_settings_title);
        mPresenter.loadPushStatus();
    }

    /**
     * 显示设备报警设置
     *
     * @param messagePushStatuses 设备推送消息
     */
    @Override
    public void showPushStatus(List<MessagePushStatus> messagePushStatuses) {
        // A null list leaves any current adapter in place.
        if (messagePushStatuses == null) {
            return;
        }
        // Every call replaces both the layout manager and the adapter, so the redraw after a
        // rejected toggle rebuilds the whole list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageSettingsAdapter(this, R.layout.layout_message_setting_item, messagePushStatuses);
        mAdapter.setOnItemClickListener(new SettingsSwitchListener(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Called by BackClickListener for taps on the back image.
     */
    public void onViewClicked() {
        MessageSettingsActivity.this.onBackPressed();
    }
}
