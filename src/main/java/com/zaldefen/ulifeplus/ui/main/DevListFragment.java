/*
 * Shows the device list in a pull-to-refresh list and lets the user start adding a device. The
 * list is built once over DeviceManager's device list. DevListPresenter pushes results back
 * through showDevices, showDevicesPage and onRefreshComplete, which refill the adapter, end the
 * pull-refresh and redraw the rows. The view fields are filled by DevListFragment_ViewBinding, and
 * initRecyclerView must run before the first refresh so the refresh listener is in place.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.devicelist.DeviceListAdapter;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.base.BaseFragment;
import com.zaldefen.ulifeplus.ui.devadd.ZxingCaptureActivity;
import com.zaldefen.ulifeplus.views.RenameDeviceDialog;

import java.util.List;

public class DevListFragment extends BaseFragment<DevListPresenter> implements DevListView {
    Toolbar mToolbar;
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    LRecyclerView mIdLr;
    RelativeLayout mRlNoDevice;
    /**
     * listAdapter holds the row data; adapter wraps it for LRecyclerView and is the one notified
     * after data changes.
     */
    BaseRecyclerAdapter<Device> listAdapter;
    LRecyclerViewAdapter adapter;
    RenameDeviceDialog addDeviceDialog;

    @Override
    public void onRefreshComplete() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dev_list;
    }

    @Override
    protected void handleArguments(Bundle args) {
    }

    @Override
    protected void initViews() {
        mToolbar.setBackgroundColor(getResources().getColor(R.color._FED518));
        mBackImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.device_list);
        mRightImg.setImageResource(R.drawable.slt_add_bg);
        mRightImg.setVisibility(View.VISIBLE);
        // Builds the adapters and registers the refresh listener before refresh() starts the first
        // load.
        initRecyclerView();
        mIdLr.refresh();
    }

    /**
     * Builds the row delegate whose child-view clicks go to DevItemChildClickListener; a subclass
     * can override it to supply a different delegate.
     */
    protected DeviceListAdapter createItemListener() {
        DeviceListAdapter itemListener = new DeviceListAdapter();

        itemListener.setClickListener(new DevItemChildClickListener(this));

        return itemListener;
    }

    protected void initRecyclerView() {
        // The adapter starts on the list DeviceManager returns, and later results replace its data
        // through fillData.
        List<Device> list = DeviceManager.getInstance().getDevices();
        listAdapter = new BaseRecyclerAdapter<Device>(activity, list);
        listAdapter.setOnItemClickListener(new DevItemClickListener(this));
        listAdapter.addItemViewDelegate(createItemListener());
        adapter = new LRecyclerViewAdapter(listAdapter);
        mIdLr.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration decoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.shape_common_list_divider));
        mIdLr.addItemDecoration(decoration);
        mIdLr.setAdapter(adapter);
        mIdLr.setPullRefreshEnabled(true);
        // Only pull-to-refresh is used; with load-more off, the refreshComplete counts passed
        // below just close the refresh.
        mIdLr.setLoadMoreEnabled(false);
        mIdLr.setOnRefreshListener(new DevRefreshListener(this));
    }

    @Override
    protected void lazyLoad() {
    }

    public void onClick(View v) {
        if (v.getId() == R.id.right_img) {
            readyGo(ZxingCaptureActivity.class);
        }
    }

    /**
     * Opens the naming dialog for a device being added, prefilled with the name held in
     * AddDeviceInfo; s is handed to the dialog constructor.
     */
    public void showAddDeviceDialog(String s) {
        addDeviceDialog = new DeviceNameInputDialog(this, activity, s);

        addDeviceDialog.setNameText(AddDeviceInfo.getInfo().devName);
        addDeviceDialog.show();
    }

    @Override
    public void showDevices(List<Device> result) {
        // Skipped until initRecyclerView has created the adapters.
        if (listAdapter != null) {
            listAdapter.fillData(result);
            mIdLr.refreshComplete(result.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDevicesPage(boolean suc, List<Device> result) {
        // On failure the rows and the empty-state panel stay as they are and refreshComplete is
        // not called; an empty successful result shows the no-device panel.
        if (suc) {
            if (result.size() == 0) mRlNoDevice.setVisibility(View.VISIBLE);
            else mRlNoDevice.setVisibility(View.GONE);
            listAdapter.fillData(result);
            mIdLr.refreshComplete(result.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows from the current adapter data each time the fragment resumes.
        onRefreshComplete();
    }
}
