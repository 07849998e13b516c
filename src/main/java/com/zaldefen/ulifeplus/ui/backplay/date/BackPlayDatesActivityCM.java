package com.zaldefen.ulifeplus.ui.backplay.date;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zaldefen.ulifeplus.ui.backplay.type.BackPlayTypesActivity;

/** A tap on a day opens its files; a long press opens the older flow, photos or videos first. */
public class BackPlayDatesActivityCM extends BackPlayDatesActivity {
    private boolean byType;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        super.initEventAndData(savedInstanceState);
        lrvView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                if (lrvView.getChildAdapterPosition(row) == 0) {
                    return; // the list's header row, no day
                }
                row.setOnLongClickListener(v -> {
                    byType = true;
                    onItemClick(v, lrvView.getChildAdapterPosition(v) - 1); // the list's header row comes first
                    byType = false;
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
    }

    @Override
    public void openFileList(String date) {
        if (!byType) {
            super.openFileList(date);
            return;
        }
        startActivity(new Intent(this, BackPlayTypesActivity.class).putExtra("EXTRA_FILE_DAY", date)
                .putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId));
    }
}
