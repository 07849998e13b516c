/*
 * Closes the swipe menu, then for the delete item at index 0 asks the presenter to delete that
 * row's face.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;

class DeleteMenuItemClickListener implements OnSwipeMenuItemClickListener {
    final FaceRecordActivity activity;

    DeleteMenuItemClickListener(FaceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
        closeable.smoothCloseMenu();
        if (menuPosition == 0) {
            //删除
            FaceRecord record = activity.records.get(adapterPosition);
            // The row position goes along so the presenter can remove that row once the delete
            // succeeds.
            activity.mPresenter.deleteFace(adapterPosition, record.info.faceId);
        }
    }
}
