/*
 * Opens the detail screen for a tapped face row, saving the row's position on the activity first;
 * long clicks are left unconsumed.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail.AiDetailInfoActivity;

class FaceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener2 {
    final FaceRecordActivity activity;

    FaceItemClickListener(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        activity.itemPosition = position;
        //查看人脸详情
        FaceRecord info = activity.adapter.records.get(position);
        // The record's faceId field is set to the device id, as FaceRecordPresenter does for
        // platform results, before the record goes to the detail screen.
        info.faceId = activity.mPresenter.mDeviceId;
        AiDetailInfoActivity.start(activity, info,
                activity.mPresenter.mDeviceId);



    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }
}
