/*
 * Screen listing locally stored video or photo files, with tabs to switch type, an edit mode for
 * selecting and deleting several rows, and swipe-to-delete on single rows. The presenter owns the
 * file lists and the selection state, and this class renders them and handles clicks on its views
 * in onViewClicked. Data arrives from the presenter's loadFiles: the first load goes to showFiles,
 * which builds the adapter, and later loads go to hideLoading, which only redraws it. The adapter
 * field stays null until showFiles runs, so the methods that touch it rely on that first load
 * having happened.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;

import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class GalleryActivity extends BaseActivity<GalleryPresenter> implements GalleryView {
    Button mBtnSelectAll;
    CheckBox mCBoxSellectAll;
    Button mBtnDelete;
    View mSelectMenu;
    GosSwipeMenuRecyclerView mRecyclerView;
    TextView mRightText;
    TextView mTvNoFilesTip;
    ImageView mIvNoFilesTip;
    TextView tvSelectVideo;
    TextView tvSelectPicture;
    LinearLayout menuContainer;
    RelativeLayout galleryContainer;
    ImageView imgLeft;
    ImageView imgRight;

    /**
     * Picks the blank-page image and text. It must be set before a reload, because the refresh
     * path reads it, and it starts true to match the presenter's default video filter.
     */
    private boolean isVideoSelect = true;
    /**
     * Created in showFiles and null before the first load completes.
     */
    GalleryAdapter adapter;
    /**
     * These handlers hold a reference to this activity and reach its adapter and presenter through
     * package-private fields.
     */
    private SwipeMenuCreator swipeMenuCreator = new DeleteMenuCreator(GalleryActivity.this);

    private BaseRecyclerAdapter.OnItemClickListener2 adapterItemClickListener = new ItemClickListener(GalleryActivity.this);

    private OnSwipeMenuItemClickListener swipeMenuItemClickListener = new DeleteMenuItemClickListener(GalleryActivity.this);
    private GalleryAdapter.OnItemCheckedListener adapterListener = new ItemSelectListenerImpl(GalleryActivity.this);
    /**
     * When the adapter is empty, shows the blank-page image and message, choosing video or photo
     * by isVideoSelect, and hides the right text; otherwise it reverses all three.
     */
    final void showOrHideNoFilesTip() {
        Logger.debug("lm1129", "showOrHideNoFilesTip======>");
        Logger.debug("lm1129", "showOrHideNoFilesTip======>mAdapter.getItemCount()====" + adapter.getItemCount());
        Logger.debug("lm1129", "showOrHideNoFilesTip======>isVideoSelect ==== " + isVideoSelect);

        if (adapter.getItemCount() == 0) {
            mTvNoFilesTip.setVisibility(View.VISIBLE);
            mIvNoFilesTip.setVisibility(View.VISIBLE);
            mRightText.setVisibility(View.GONE);
            if (isVideoSelect) {
                //视频
                mIvNoFilesTip.setImageResource(R.drawable.img_blankpage_video);
                mTvNoFilesTip.setText(R.string.NoVideo);
            } else {
                //照片
                mIvNoFilesTip.setImageResource(R.drawable.img_blankpage_photo);
                mTvNoFilesTip.setText(R.string.NoPhoto);
            }
        } else {
            mTvNoFilesTip.setVisibility(View.GONE);
            mIvNoFilesTip.setVisibility(View.GONE);
            mRightText.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Launches GalleryActivityCM rather than this class, passing the device id under the
     * EXTRA_DEVICE_ID key.
     */
    public static void start(Activity activity, String devId) {
        Intent intent = new Intent(activity, GalleryActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", devId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText(R.string.edit);
        Logger.debug("lm1130","123");
        // Passing true makes the presenter call showFiles, which creates the adapter the rest of
        // the screen depends on.
        mPresenter.loadFiles(true, mPresenter.getCurrentFilter());
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, and only a second press closes the screen.
        if (adapter.isEditMode()) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_selectAll:
            case R.id.cbox_select_all:
                if (!mPresenter.isAllSelected()) {//是否全选中
                    mBtnSelectAll.setText(R.string.message_cancel_select_all);
                    updateSelectAll(false);
                } else {
                    mBtnSelectAll.setText(R.string.select_add);
                    updateSelectAll(true);
                }
                // isAllSelected is read before setAllSelected changes anything, so the checkbox
                // and the new selection both become its negation. Example: three rows with one
                // selected give false, so all three become selected and the list is redrawn.
                mCBoxSellectAll.setChecked(!mPresenter.isAllSelected());
                mPresenter.setAllSelected(!mPresenter.isAllSelected(), true);
                break;
            case R.id.btn_delete:
                // The confirmation dialog appears only when at least one row is selected.
                if (mPresenter.hasSelected()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.notice_care);
                    builder.setMessage(R.string.sure_delete_files);
                    builder.setPositiveButton(R.string.message_delete, new DeleteConfirmListener(GalleryActivity.this));
                    builder.setNegativeButton(R.string.config_cancel, new CancelClickListener(GalleryActivity.this));
                    builder.show();
                }
                break;
            case R.id.right_text:
                // The right text toggles edit mode and switches its own label with it.
                if (adapter.isEditMode()) {
                    exitSelectMode();
                } else {
                    mRightText.setText(com.zaldefen.ulifeplus.R.string.config_cancel);
                    mSelectMenu.setVisibility(View.VISIBLE);
                    adapter.enterEditMode();

                }
                break;
            case R.id.tv_select_picture:
                updateTabSelection(1);
                // This is set before loadFiles because loadFiles(false, ...) ends in hideLoading,
                // which reads it to choose the blank-page tip.
                isVideoSelect = false;
                mPresenter.loadFiles(false, ".jpg");
                break;
            case R.id.tv_select_video:
                updateTabSelection(0);
                isVideoSelect = true;
                mPresenter.loadFiles(false, ".gav");
                break;
            case R.id.back_img:
                onBackPressed();
                break;
        }
    }

    @Override
    public void updateSelectAll(boolean enabled) {
        // Takes the first, stronger color when enabled is true and the paler one otherwise; the
        // presenter passes whether any row is selected.
        if (enabled) {
            mBtnDelete.setTextColor(Color.parseColor("#FF2424"));
        } else {
            mBtnDelete.setTextColor(Color.parseColor("#FFB6B6"));
        }
    }

    public void exitSelectMode() {
        mRightText.setText("管理");
        mSelectMenu.setVisibility(View.GONE);
        // Marks are cleared without a redraw, and only when the presenter reports ShowAll; the
        // adapter then leaves edit mode.
        if (mPresenter.getViewMode() == FileFilterMode.ShowAll) {
            mPresenter.setAllSelected(false, false);
        }
        adapter.exitEditMode();
    }

    @Override
    public void showFiles(List<FileData> fileList) {
        Logger.info("GalleryActivity", "initView >>> fileList.size()=" + fileList.size());
        // The presenter calls this only when isFristInto is true; it configures the recycler view
        // and builds a fresh adapter over the given list.
        mRecyclerView.setLongPressDragEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        mRecyclerView.setHasFixedSize(true);
        adapter = new GalleryAdapter(fileList);
        adapter.setOnItemClickListener(adapterItemClickListener);
        adapter.setItemCheckedListener(adapterListener);
        mRecyclerView.setAdapter(adapter);
        showOrHideNoFilesTip();
    }

    @Override
    public void hideLoading() {
        // Redraws the existing adapter without passing a new list, then rechecks the empty tip.
        adapter.notifyDataSetChanged();
        showOrHideNoFilesTip();
    }

    @Override
    protected void getIntentExtras(Intent intent) {

    }

    /**
     * 0 shows the left indicator and 1 the right one; any other value changes nothing.
     */
    private void updateTabSelection(int pos) {
        switch (pos) {
            case 0:
                imgLeft.setVisibility(View.VISIBLE);
                imgRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imgRight.setVisibility(View.VISIBLE);
                imgLeft.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
