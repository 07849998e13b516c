/*
 * Records a row's checked state in the activity's presenter. In edit mode it sets the select-all
 * button to the cancel label when every item is selected, and updates select-all from whether any
 * item is selected.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.widget.CompoundButton;

import com.zaldefen.ulifeplus.R;

class ItemSelectListenerImpl implements GalleryAdapter.OnItemCheckedListener {

    final GalleryActivity activity;

    ItemSelectListenerImpl(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChecked(CompoundButton buttonView, int position, boolean isChecked) {

        activity.mPresenter.setItemSelected(position, isChecked);

        if (activity.adapter.isEditMode()) {
            activity.mBtnSelectAll.setText(activity.mPresenter.isAllSelected() ? R.string.message_cancel_select_all : R.string.select_add);
            activity.updateSelectAll(activity.mPresenter.hasSelected());
        }
    }
}
