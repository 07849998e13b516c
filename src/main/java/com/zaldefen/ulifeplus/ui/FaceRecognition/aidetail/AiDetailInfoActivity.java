/*
 * Shows one face record's current picture and, once the presenter answers, a list of cloud alarm
 * clips for that face. getIntentExtras reads the record before initEventAndData uses it to load
 * the picture and hand the face id to the presenter. The view callback showFaceAlarmList then sets
 * the adapter. Each row builds its preview and video paths from the signed-in user name, the
 * presenter's device id and the clip's start time. It loads the preview into the row's image, and
 * a tap starts the clip download and shows its target path in a toast.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition.aidetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.FaceRecognition.FaceRecord;
import com.zaldefen.ulifeplus.ui.FaceRecognition.image.FaceImageLoader;
import com.zaldefen.ulifeplus.util.PathUtils;

import java.io.File;
import java.util.List;

/**
 * The cloud alarms of one recognised face: its picture and one row per clip with the clip's
 * picture and time. Tapping a row downloads the clip.
 */
public class AiDetailInfoActivity extends BaseActivity<AiDetailInfoPresenter> implements AiDetailView {
    ImageView mIvFace;
    RecyclerView mRvDetail;
    private FaceRecord record;

    /**
     * These extra keys must match the ones read back; getIntentExtras below reads the record.
     */
    public static void start(Activity activity, FaceRecord record, String deviceId) {
        Intent intent = new Intent(activity, AiDetailInfoActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_FACE_RECORD", record);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ai_detail_info;
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        record = (FaceRecord) intent.getSerializableExtra("EXTRA_FACE_RECORD");
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        setTitles(R.string.events_tracing);
        mRvDetail.setLayoutManager(new LinearLayoutManager(this));
        FaceImageLoader.load(this, mIvFace, record.getInfo().getCurUrl());
        // The face id reaches the presenter as a string before the request that uses it starts.
        mPresenter.faceDes_id = String.valueOf(record.getInfo().getFaceId());
        mPresenter.requestCloudSetMenuInfo();
    }

    @Override
    public void showFaceAlarmList(List<CloudPlayInfo> cloudAiList) {
        mRvDetail.setAdapter(new AlarmAdapter(cloudAiList));
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img) {
            finish();
        }
    }

    private String clipPath(String dir, CloudPlayInfo info, String suffix) {
        // Files are named by the clip's start time. For example, start time 1500000000 with suffix
        // .mp4 gives dir/1500000000.mp4, so a clip's preview and video share a base name in
        // different directories.
        return dir + File.separator + info.getStartTime() + suffix;
    }

    private class AlarmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CloudPlayInfo> infos;

        AlarmAdapter(List<CloudPlayInfo> infos) {
            this.infos = infos;
        }

        @Override
        public int getItemCount() {
            // A null list shows as an empty list rather than failing.
            return infos == null ? 0 : infos.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Converts 80 dp to pixels: at a density of 2.0 the thumbnail is 160 by 160 pixels.
            int size = (int) (80 * getResources().getDisplayMetrics().density);
            row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            row.addView(new TextView(parent.getContext()));
            // The child order is fixed, with the image at index 0 and the text at index 1;
            // onBindViewHolder relies on this when it casts getChildAt.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final CloudPlayInfo info = infos.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            String deviceId = mPresenter.mDeviceId;
            // The time text below multiplies the start time by 1000 because DateFormat.format
            // takes milliseconds, so the start time is read as seconds.
            PicDownloadThread.getInstance().loadImage(info,
                    clipPath(PathUtils.getPreviewDir(UserInfo.getUserName(), deviceId), info, ".jpg"), (ImageView) row.getChildAt(0));
            ((TextView) row.getChildAt(1)).setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", info.getStartTime() * 1000));
            final String videoPath = clipPath(PathUtils.getRecordDir(UserInfo.getUserName(), deviceId), info, ".mp4");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind replaces the listener, so a recycled row downloads the clip it
                    // currently shows.
                    VideoDownloadThread.getInstance().downloadVideo(info, videoPath);
                    showToast(videoPath);
                }
            });
        }
    }
}
