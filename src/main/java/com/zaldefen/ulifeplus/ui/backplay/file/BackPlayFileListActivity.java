/*
 * Shows the playback files for one day as a swipe-to-delete list and hands every action to
 * BackPlayFileListPresenter. The presenter owns the file list and the device calls, and it calls
 * back into this screen through BackPlayFileListView to refresh rows, remove rows, update the
 * download dialog or leave edit mode. The Edit text toggles between normal mode and edit mode. In
 * edit mode a select-all/delete bar is shown, and Back leaves edit mode instead of closing the
 * screen. Downloads run inside a non-cancelable dialog whose progress bar the presenter drives.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import ulife.zaldefen.com.loglib.Logger;

/**
 * 录像回放 文件列表
 */

public class BackPlayFileListActivity extends BaseActivity<BackPlayFileListPresenter> implements BackPlayFileListView {

    private static final String TAG = "BackPlayFileListPresenter";

    @BindView(R.id.back_img)
    ImageView mBackImg;

    @BindView(R.id.left_text)
    TextView mLeftText;

    @BindView(R.id.text_title)
    TextView mTextTitle;

    @BindView(R.id.right_img)
    ImageView mRightImg;

    @BindView(R.id.right_text)
    TextView mRightText;

    @BindView(R.id.lrv_file_list)
    GosSwipeMenuRecyclerView mLrvFileList;

    @BindView(R.id.swipe_refresh_lay)
    SwipeRefreshLayout mSwipeRefreshLay;

    @BindView(R.id.btn_selectAll)
    Button mBtnSelectAll;

    @BindView(R.id.btn_delete)
    Button mBtnDelete;

    @BindView(R.id.select_menu)
    RelativeLayout mSelectMenu;

    @BindView(R.id.tv_noFilesTip)
    TextView mTvNoFilesTip;

    /**
     * 下载状态对话框
     */
    Dialog downloadDialog;

    /**
     * 文件列表适配器
     */
    BackPlayFileListAdapter fileAdapter;

    /**
     * 显示删除菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new BackPlayFileMenuCreator(this);

    /**
     * 侧滑删除菜单点击监听
     */
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuClickListener(this);

    /**
     * 列表条目点击监听
     */
    private BaseRecyclerAdapter.OnItemClickListener2 fileAdapterListener = new FileItemClickListener(this);
    /**
     * 下拉刷新监听
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new RefreshListener(this);

    /**
     * 列表滚动监听
     */
    private RecyclerView.OnScrollListener scrollListener = new FileListScrollListener(this);

    /**
     * 跳转至文件列表页
     *
     * @param fileType 文件类型 1表示图片，0表示视频
     * @param fileDay  文件日期
     * @param deviceId 设备ID
     */
    public static void start(int fileType, String fileDay, String deviceId, Activity activity) {
        // A negative type or an empty day makes this return without launching anything and without
        // telling the caller.
        if (fileType < 0 || TextUtils.isEmpty(fileDay))
            return;
        // The intent targets BackPlayFileListActivityImpl rather than this class, and carries the
        // three values under string keys that getIntentExtras reads back.
        Intent intent = new Intent(activity, BackPlayFileListActivityImpl.class);
        intent.putExtra("EXTRA_FILE_TYPE", fileType);
        intent.putExtra("EXTRA_FILE_DAY", fileDay);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The title follows the presenter's type: 1 gives the photo title, and any other value
        // gives the video title.
        mTextTitle.setText(mPresenter.getFileType() == 1 ?
                R.string.photo : R.string.video);
        mRightText.setText(R.string.edit);
        mSwipeRefreshLay.setOnRefreshListener(refreshListener);
        // Long-press drag is turned off, so swiping, which opens the delete menu from
        // BackPlayFileMenuCreator, is the only gesture on rows.
        mLrvFileList.setLongPressDragEnabled(false);
        mLrvFileList.setLayoutManager(new LinearLayoutManager(this));
        mLrvFileList.setSwipeMenuCreator(swipeMenuCreator);
        mLrvFileList.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mLrvFileList.setHasFixedSize(true);
        mLrvFileList.addOnScrollListener(scrollListener);

        // The adapter is built from the presenter's own list object and a placeholder icon chosen
        // by file type, so the presenter's later changes show up through the notify calls made in
        // this class.
        fileAdapter = new BackPlayFileListAdapter(mPresenter.getBackPlayDataList(), mPresenter.getPlaceholderIcon());
        fileAdapter.setItemClickListener(fileAdapterListener);
        mLrvFileList.setAdapter(fileAdapter);
        // Passing true makes the presenter issue the first, unanchored request for the day's
        // files.
        mPresenter.refreshFileList(true);
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        String fileDay = intent.getStringExtra("EXTRA_FILE_DAY");
        // If the type extra is missing it defaults to 1, which is photos.
        int fileType = intent.getIntExtra("EXTRA_FILE_TYPE", 1);
        mPresenter.setFileDay(fileDay);
        mPresenter.setFileType(fileType);
    }

    /**
     * 控件点击事件在此方法中绑定
     */
    @OnClick({R.id.back_img, R.id.right_text, R.id.btn_selectAll, R.id.btn_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                // A tap while the adapter is in any mode other than NORMAL leaves edit mode; in
                // NORMAL it enters edit mode and redraws the whole list.
                if (!(fileAdapter.getMode() == BackPlayFileListAdapter.Mode.NORMAL)) {
                    setRefreshing(true);
                } else {
                    enterEditMode(true);//需要刷新,内部会调用notifyDataSetChanged()
                }
                break;
            case R.id.btn_selectAll:
                // Select-all acts as a toggle: when every row is already selected it clears them
                // all, otherwise it selects them all, and true asks the presenter to redraw the
                // list.
                mPresenter.setAllItemSelected(!mPresenter.isAllSelected(), true);
                break;
            case R.id.btn_delete:
                mPresenter.deleteSelectedFiles();
                break;
            default:
                break;
        }
    }

    /**
     * 更新下载进度
     *
     * @param progress
     */
    @Override
    public void updateProgress(int progress) {
        Logger.log(TAG, "progress=" + progress);
        // Only values from 1 to 100 reach the bar, so 0 or an out-of-range progress leaves it
        // unchanged.
        if (progress > 0 && progress <= 100) {
            ((ProgressBar) downloadDialog.findViewById(R.id.pb_load_progress)).setProgress(progress);
        }
    }

    /**
     * Builds a fresh dialog for each download, with the file name and an icon chosen by a "jpg"
     * ending, then starts the download of the row at position through the presenter.
     */
    public void showDownloadDialog(BackPlayData foundWrapper, final int position) {
        downloadDialog = new Dialog(this);
        downloadDialog.setContentView(R.layout.item_file_down_load);
        ((TextView) downloadDialog.findViewById(R.id.tv_file_name)).setText(foundWrapper.getFileName());
        ((ImageView) downloadDialog.findViewById(R.id.iv_file_type_tag))
                .setImageResource(foundWrapper.getFileName().toLowerCase().endsWith("jpg") ? R.drawable.ic_picture : R.drawable.ic_video);
        // The cancel button gets a listener built with this screen and the row position.
        downloadDialog.findViewById(R.id.btn_cancel_download).setOnClickListener(new DeleteClickListener(this, position));
        downloadDialog.findViewById(R.id.pb_load_progress);
        downloadDialog.findViewById(R.id.btn_cancel_download);
        // The dialog cannot be dismissed by Back or an outside tap, so only the cancel button or
        // showEmpty close it.
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        // The download is started only after the dialog is shown, so progress events from the
        // presenter have a dialog to update.
        mPresenter.downloadFile(position);
    }

    @Override
    public void onBackPressed() {
        BackPlayFileListAdapter.Mode listModel = fileAdapter.getMode();
        Logger.log(TAG, "onBackPressed >>>  listModel=" + listModel.toString());
        // In edit mode Back only leaves edit mode through setRefreshing; the screen closes only
        // from normal mode.
        if (listModel == BackPlayFileListAdapter.Mode.EDIT)
            setRefreshing(true);
        else
            super.onBackPressed();
    }

    /**
     * Redraws the whole list. The no-files tip is hidden when the list has rows, and it is shown
     * for an empty list only when needRefresh is true. With false and an empty list the tip keeps
     * whatever visibility it had.
     */
    @Override
    public void setEditMode(boolean needRefresh) {
        Logger.log(TAG, "refreshView >>> mPresenter.getFiles().size()=" + mPresenter.getBackPlayDataList().size());
        fileAdapter.notifyDataSetChanged();
        if (mPresenter.getBackPlayDataList().size() > 0) {
            mTvNoFilesTip.setVisibility(View.GONE);
        } else {
            if (needRefresh) {
                mTvNoFilesTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_file_list;
    }

    @Override
    public void showEmpty() {
        // The presenter calls this when a download stops, so all it does is close the download
        // dialog if that dialog is open.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

    /**
     * Switches to edit mode: the right text offers exit, the adapter enters EDIT and the
     * select/delete bar appears. The caller decides whether rows are redrawn.
     */
    public void enterEditMode(boolean needRefresh) {
        Logger.log(TAG, "enterEditModel >>>  needRefresh=" + needRefresh);
        mRightText.setText(R.string.message_exit_edit);
        fileAdapter.setMode(BackPlayFileListAdapter.Mode.EDIT);
        mSelectMenu.setVisibility(View.VISIBLE);
        if (needRefresh)
            fileAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves edit mode: the adapter returns to NORMAL, the bar is hidden and every row is
     * deselected in the presenter. needRefresh is passed on as the presenter's redraw flag.
     */
    @Override
    public void setRefreshing(boolean needRefresh) {
        Logger.log(TAG, "enterUnableEditModel >>>  needRefresh=" + needRefresh);
        mRightText.setText(R.string.edit);
        fileAdapter.setMode(BackPlayFileListAdapter.Mode.NORMAL);
        mSelectMenu.setVisibility(View.GONE);

        // 还原
        mPresenter.setAllItemSelected(false, needRefresh);
    }

    @Override
    public void refreshItem(int position) {
        // Redraws a single row, for example after its download finishes or after a delete keeps
        // it.
        fileAdapter.notifyItemChanged(position);
    }

    @Override
    public void removeItem(int position) {
        // The presenter removes the item from its list first, then calls this with the same index
        // so the adapter animates that removal.
        fileAdapter.notifyItemRemoved(position);
    }
}
