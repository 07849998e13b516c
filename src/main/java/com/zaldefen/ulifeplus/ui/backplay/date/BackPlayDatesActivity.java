/*
 * Lists the days that hold recordings for a device, one row per day, and opens that day's file
 * list on a tap. Loading starts in initEventAndData through the presenter. The presenter later
 * calls showDates with the sorted day list, or showNoTf when the device reports no card. The
 * adapter keeps the list the presenter passed, and item clicks index into that list.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import app.device.session.record.data.FileForMonth.CloudRecordInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.SingleTypeAdapter;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.filelist.FileListActivity;

import java.util.List;

public class BackPlayDatesActivity extends BaseActivity<BackPlayDatesPresenter> implements BackPlayDatesView, OnItemClickListener {
    /**
     * Puts the device id under "EXTRA_DEVICE_ID". The intent targets BackPlayDatesActivityCM, not
     * this class.
     */
    public static void start(Activity activity, String deviceId) {
        Intent starter = new Intent(activity, BackPlayDatesActivityCM.class);
        starter.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(starter);
    }

    LRecyclerView lrvView;
    ImageView backImg;
    TextView textTitle;
    ImageView rightImg;
    ViewStub mStubNoTf; // 无存储卡
    TextView mTvNoFile; // 无文件

    View noTfView;
    private SingleTypeAdapter<CloudRecordInfo> dateAdapter;
    private LRecyclerViewAdapter wrapperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_dates_and_types;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rightImg.setVisibility(View.GONE);
        textTitle.setText(R.string.back_play_title);

        // The adapter starts with no items, and showDates supplies them later. The
        // LRecyclerViewAdapter wrapper sits in front of it, so the wrapper is the adapter that
        // gets notified after changes.
        dateAdapter = new DateListAdapter(this, this, R.layout.item_file_dates, null);
        wrapperAdapter = new LRecyclerViewAdapter(dateAdapter);
        lrvView.setAdapter(wrapperAdapter);
        lrvView.setPullRefreshEnabled(false);
        lrvView.setLoadMoreEnabled(false);
        lrvView.setLayoutManager(new LinearLayoutManager(this));
        wrapperAdapter.setOnItemClickListener(this);

        mPresenter.loadDates();
    }



    @Override
    public void showDates(List<CloudRecordInfo> dates) {
        // A null or empty list shows the no-file text. Otherwise the text becomes INVISIBLE, so it
        // still keeps its layout space.
        mTvNoFile.setVisibility(dates != null && dates.size() != 0 ? View.INVISIBLE : View.VISIBLE);
        dateAdapter.setItems(dates);
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNoTf() {
        // A ViewStub can be inflated only once, so this relies on being called at most once per
        // activity. The inflated layout then has its button and divider hidden and its background
        // made transparent.
        mStubNoTf.inflate();
        noTfView = findViewById(R.id.sv_no_tf);
        noTfView.findViewById(R.id.tv_no_sd_sure_btn).setVisibility(View.INVISIBLE);
        noTfView.findViewById(R.id.view_line).setVisibility(View.INVISIBLE);
        noTfView.findViewById(R.id.ll_sd).setBackgroundColor(getResources().getColor(R.color.transparent));
        noTfView.setVisibility(View.VISIBLE);
    }

    public void openFileList(String date) {
        FileListActivity.launch(0, date, mPresenter.mDeviceId, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes dateAdapter's list directly, and the raw date string goes to
        // FileListActivity as the day to browse.
        String date = dateAdapter.getItems().get(position).date;
        openFileList(date);
    }
}
