/*
 * Binds a list of FileData to swipe-menu rows in a RecyclerView and keeps an edit mode that its
 * listener classes read directly. Clicks, long clicks and checkbox changes on a row go through
 * those listeners to the click and checked listeners set here. In edit mode swiping is switched
 * off and a checkbox shows each file's selected flag. Leaving edit mode hides the checkboxes and
 * allows swiping again, and each mode change rebinds every row.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.FileData;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.util.List;

/**
 * 负责显示列表，包括列表中条目的显示
 */
public class GalleryAdapter extends SwipeMenuAdapter<CommonViewHolder> {

    /**
     * The caller's list itself, not a copy; a null list counts as zero items.
     */
    private List<FileData> files;
    /**
     * Package-visible so the item listeners can read it; only enterEditMode and exitEditMode
     * change it here, and each one rebinds all rows.
     */
    boolean editMode = false;
    OnItemCheckedListener itemCheckedListener;  //ItemCheckedListener 被动监听
    BaseRecyclerAdapter.OnItemClickListener2 itemClickListener;

    /**
     * The listeners keep the holder rather than a position and look up its adapter position when
     * an event fires, so they stay right after the row is rebound elsewhere.
     */
    protected void bindItemListeners(CommonViewHolder holder) {

        // 点击条目
        holder.getItemView().setOnClickListener(new ItemViewClickListener(this, holder));

        // 长点击条目
        holder.getItemView().setOnLongClickListener(new ItemLongClickListener(this, holder));

        // CheckBox控件选中状态改变监听
        ((CheckBox) holder.getView(R.id.cbox_select)).setOnCheckedChangeListener(new ItemCheckedListener(this, holder));
    }

    public interface OnItemCheckedListener {
        void onItemChecked(CompoundButton buttonView, int position, boolean isChecked);
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {


        View itemView = holder.itemView;
        if (itemView instanceof SwipeMenuLayout) {
            SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) itemView;
            //如果条目处于编辑模式，那么就要禁止拖动条目
            if (isEditMode()) {
                //禁止拖动前先关闭已经打开的条目
                if (swipeMenuLayout.isMenuOpen()) swipeMenuLayout.smoothCloseMenu();
                swipeMenuLayout.setSwipeEnable(false);
            } else {
                swipeMenuLayout.setSwipeEnable(true);
            }
        }


        FileData file = files.get(position);

        holder.setText2(R.id.tv_timestamp, file.getTimestamp());
        holder.setText2(R.id.tv_name, file.getFileName());
        holder.setText2(R.id.tv_file_size, file.getFileSize());
        holder.setImageResource2(R.id.imageView, file.getImageId());

        if (editMode) {
            holder.setVisibility2(R.id.cbox_select, View.VISIBLE);
            ((CheckBox) holder.getView(R.id.cbox_select)).setChecked(file.isSelected());
        } else {
            holder.setVisibility2(R.id.cbox_select, View.GONE);
        }
    }

    public void setItemCheckedListener(OnItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public GalleryAdapter(List<FileData> files) {
        this.files = files;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void enterEditMode() {
        editMode = true;

        notifyDataSetChanged();
    }

    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (null == files) ? 0 : files.size();
    }

    @Override
    public CommonViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        CommonViewHolder holder = CommonViewHolder.wrap(realContentView.getContext(), realContentView);
        // Listeners are attached once per holder here rather than on every bind, so recycling a
        // row does not create new listener objects.
        bindItemListeners(holder);
        return holder;
    }

    @Override
    public View onCreateContentView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_gallery_item, viewGroup, false);
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
