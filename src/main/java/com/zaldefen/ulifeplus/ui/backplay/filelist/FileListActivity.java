/*
 * Lists the playback files of one day in a swipeable list with two file-type tabs, and offers an
 * edit mode for selecting and deleting several files at once. Intent extras give the presenter its
 * day and type. initEventAndData wires the list, tabs and listeners and starts the first load. The
 * presenter then drives the list through view callbacks that notify the adapter. The adapter's
 * list mode, NORMAL or EDIT, decides what the title-bar text button and the back key do, and
 * whether the select menu shows.
 */
package com.zaldefen.ulifeplus.ui.backplay.filelist;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.BackPlayData;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.lang.reflect.Field;

import ulife.zaldefen.com.loglib.Logger;

public class FileListActivity extends BaseActivity<FileListPresenter> implements FileListView, TabLayout.OnTabSelectedListener {


    /**
     * These view fields are filled by FileListActivity_ViewBinding from the layout, and set back
     * to null by its unbind.
     */
    TabLayout tabLayout;
    TextView textTitle;
    ImageView mBackImg;
    TextView mLeftText;
    ImageView mRightImg;
    TextView mRightText;
    GosSwipeMenuRecyclerView mLrvFileList;
    SwipeRefreshLayout mSwipeRefreshLay;
    Button mBtnSelectAll;
    Button mBtnDelete;
    LinearLayout mSelectMenu;
    TextView mTvNoFilesTip;

    /**
     * Created in initEventAndData, so onBackPressed, onClick and the presenter callbacks that use
     * it depend on that having run.
     */
    FileListAdapter adapter;


    /**
     * These listeners are built with this activity at field initialization, before any view is
     * bound; initEventAndData attaches them to the views.
     */
    private SwipeMenuCreator swipeMenuCreator = new DeleteSwipeMenuCreator(this);
    private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeDeleteItemClickListener(this);
    private BaseRecyclerAdapter.OnItemClickListener2 itemSelectListener = new FileItemClickListener(this);
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new FileListRefreshListener(this);
    private RecyclerView.OnScrollListener scrollListener = new FileListScrollListener(this);

    /**
     * fileDay comes from the intent and becomes the screen title; it stays null if the extra is
     * absent.
     */
    private String fileDay;
    /**
     * Starts from the intent, or 1 when the extra is missing, and is then replaced by the selected
     * tab as 0 or 1.
     */
    private int fileType;



    private Dialog dialog;

    private void setupTabLayout() {
        // Posting to the view runs TabLayoutScroller on a later pass of the message queue instead
        // of right now inside setup.
        tabLayout.post(new TabLayoutScroller(this));
    }

    /**
     * @param fileType 文件类型
     * @param day      文件日期
     * @param owner    设备ID
     * @param activity 启动页面
     */
    public static void launch(int fileType, String day, String owner, Activity activity) {
        // Nothing is started for a negative type or a null or empty day; for example, launch(-1,
        // day, owner, activity) returns at once.
        if (fileType < 0 || TextUtils.isEmpty(day)) return;
        Intent intent = new Intent(activity, FileListActivity.class);
        // These extra keys must match the ones read in getIntentExtras.
        intent.putExtra("EXTRA_FILE_TYPE", fileType);
        intent.putExtra("EXTRA_FILE_DAY", day);
        intent.putExtra("EXTRA_DEVICE_ID", owner);
        activity.startActivity(intent);
    }

    /**
     * 进入可编辑状态
     *
     * @param needRefresh 是否需要刷新
     */
    public void enterEditMode(boolean needRefresh) {
        // Switches the adapter to EDIT and shows the select and delete menu. The text button
        // becomes cancel, so the next tap on it leaves edit mode through onClick. Pass false when
        // the caller redraws the list itself.
        Logger.log("BackPlayFileListPresenter", "enterEditModel >>>  needRefresh=" + needRefresh);
        mRightText.setText(R.string.config_cancel);
        adapter.setListMode(FileListAdapter.ListMode.EDIT);
        mSelectMenu.setVisibility(View.VISIBLE);
        if (needRefresh) adapter.notifyDataSetChanged();
    }

    @Override
    public void setItemValue(int position, Object o) {
        // Passes o as a payload, so the adapter can update that one row with it instead of
        // rebinding it in full.
        adapter.notifyItemChanged(position, o);
    }

    /**
     * Reads the private field "slidingTabIndicator" through getDeclaredField on the runtime class, which
     * only searches that class's own fields, so tabs must be exactly TabLayout and not a subclass.
     */
    public void setTabMargins(TabLayout tabs, int leftDip, int rightDip, int bottomDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dips to pixels with the system display metrics, truncating the result; for
        // example, 10 dip at density 3.0 gives 30 px, and 1 dip at 1.5 gives 1 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        int bottom = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDip, Resources.getSystem().getDisplayMetrics()));

        int num = llTab.getChildCount();
        for (int i = 0; i < num; i++) {
            View child = llTab.getChildAt(i);
            // Each tab gets zero padding and new params of width 0 and weight 1, so the tabs split
            // the strip width equally inside the given margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            params.bottomMargin = bottom;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    public void onItemClick(BackPlayData data, int position) {
        // A tap in the list is passed to the presenter by position only.
        mPresenter.toggleDownload(position);
    }

    @Override
    public void removeItemAt(int position) {
        // Animates the removal; the adapter's data must already be missing that item, or later
        // positions fall out of step.
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void setLoading(boolean needRefresh) {
        // Leaves edit mode: the text button reads edit again, the adapter goes back to NORMAL and
        // the select menu hides. Then all selections are cleared through the presenter, with
        // needRefresh passed on.
        Logger.log("BackPlayFileListPresenter", "enterUnableEditModel >>>  needRefresh=" + needRefresh);
        mRightText.setText(R.string.edit);
        adapter.setListMode(FileListAdapter.ListMode.NORMAL);
        mSelectMenu.setVisibility(View.GONE);
        //取消全选
        mPresenter.setAllItemSelected(false, needRefresh);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setEditMode(boolean needRefresh) {
        Logger.log("BackPlayFileListPresenter", "refreshView >>> mPresenter.getFiles().size()=" + mPresenter.getBackPlayDataList().size());
        // Redraws the whole list. The no-files tip shows only when the list is empty and
        // needRefresh is true; for an empty list with false, the tip keeps its current visibility.
        adapter.notifyDataSetChanged();
        //如果有文件就不显示"没有录像"字样
        if (mPresenter.getBackPlayDataList().size() > 0) {
            mTvNoFilesTip.setVisibility(View.GONE);
        } else {
            if (!needRefresh) return;
            mTvNoFilesTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void getIntentExtras(Intent intent) {

        fileDay = intent.getStringExtra("EXTRA_FILE_DAY");
        // The type is handed to the presenter together with the day, which the presenter receives
        // through setStartFileName.
        fileType = intent.getIntExtra("EXTRA_FILE_TYPE", 1);
        mPresenter.setStartFileName(fileDay);
        mPresenter.setFileType(fileType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_file;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textTitle.setText(fileDay);
        setupTabLayout();
        tabLayout.setOnTabSelectedListener(this);
        mRightText.setText(R.string.edit);
        mSwipeRefreshLay.setOnRefreshListener(refreshListener);

        // Long-press drag is turned off, so rows offer only the swipe menu from swipeMenuCreator.
        mLrvFileList.setLongPressDragEnabled(false);
        mLrvFileList.setLayoutManager(new LinearLayoutManager(this));
        mLrvFileList.setSwipeMenuCreator(swipeMenuCreator);
        mLrvFileList.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mLrvFileList.setHasFixedSize(true);
        mLrvFileList.addOnScrollListener(scrollListener);

        // The adapter takes the presenter's list and icon resource at creation, once the views are
        // bound.
        adapter = new FileListAdapter(mPresenter.getBackPlayDataList(), mPresenter.getFileIconRes());
        adapter.setItemClickListener(itemSelectListener);

        mLrvFileList.setAdapter(adapter);

        // Starts the first file load for the current day and type.
        mPresenter.refreshFile(true);
    }


    //========================== 公共方法区 ==========================

    @Override
    public void refreshList() {
        // Only a dialog that exists and is showing is dismissed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        FileListAdapter.ListMode listModel = adapter.getListMode();
        Logger.log("BackPlayFileListPresenter", "onBackPressed >>>  listModel=" + listModel.toString());
        // In EDIT mode, back only leaves edit mode and clears selections; in NORMAL it falls
        // through to the usual back handling.
        if (listModel == FileListAdapter.ListMode.EDIT) {
            setLoading(true);
        } else {
            super.onBackPressed();
        }
    }
    //========================== 内部监听器 ==========================

    public void onClick(View v) {
        // Dispatches on the id of the clicked view: the title-bar text, select all, delete, or the
        // back image.
        switch (v.getId()) {
            case R.id.right_text:
                if (adapter.getListMode() == FileListAdapter.ListMode.NORMAL) {
                    enterEditMode(true);
                } else {
                    setLoading(true);
                }
                break;
            case R.id.btn_selectAll:
                // Flips the all-selected state, then reads it again to label the button; if
                // everything was selected, the call clears it and the button shows select_add.
                mPresenter.setAllItemSelected(!mPresenter.isAllSelected(), true);
                mBtnSelectAll.setText(mPresenter.isAllSelected() ? R.string.message_cancel_select_all : R.string.select_add);
                break;
            case R.id.btn_delete:

                // With nothing selected the tap is ignored and no confirmation dialog appears.
                if (!mPresenter.hasSelected()) return;

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.notice_care);
                builder.setMessage(R.string.sure_delete_files);
                builder.setPositiveButton(R.string.message_delete, new DeleteConfirmClickListener(this));
                builder.setNegativeButton(R.string.config_cancel, new DialogDismissListener(this));
                builder.show();
                break;
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }


    //========================== TabLayout ==========================

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Only positions 0 and 1 map to a file type; any other tab returns without changes.
        if (tab.getPosition() == 0) {
            fileType = 0;
        } else if (tab.getPosition() == 1) {
            fileType = 1;
        } else {
            return;
        }
        mPresenter.setFileType(fileType);
        // Any running download is stopped before the list reloads for the new type.
        mPresenter.stopDownload();
        mPresenter.refreshFile(true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
