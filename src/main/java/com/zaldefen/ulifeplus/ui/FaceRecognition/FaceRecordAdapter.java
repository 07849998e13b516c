/*
 * Swipe-menu list adapter that shows one face record per row: relation label, name, seven-day
 * sighting count, last-seen time, portrait and selection highlight. The swipe library gets the row
 * view from onCreateContentView and then calls onCompatCreateViewHolder, which wraps that view and
 * wires its click once per holder. onBindViewHolder then fills the row from the shared records
 * list. FaceCombineItemClickListener, for example, sets selectedPosition and calls
 * notifyDataSetChanged, so rebinding repaints the highlight.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.recycler.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.recycler.CommonViewHolder;
import com.zaldefen.ulifeplus.ui.FaceRecognition.image.FaceImageLoader;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public class FaceRecordAdapter extends SwipeMenuAdapter<CommonViewHolder> {

    public boolean selectable = false;
    /**
     * Index of the highlighted row; -1 matches no index, so no row is highlighted.
     */
    public int selectedPosition = -1;

    /**
     * The position is read with getLayoutPosition at click time rather than captured at bind time,
     * so a recycled holder reports the row it currently shows.
     */
    private void bindItemClick(final CommonViewHolder finalHolder) {
        finalHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, finalHolder, finalHolder.getLayoutPosition());
                }
            }
        });
    }

    BaseRecyclerAdapter.OnItemClickListener2 itemClickListener;

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener2 mListener) {
        itemClickListener = mListener;
    }


    /**
     * The constructor keeps the caller's list by reference, so updateRecords changes that list
     * too.
     */
    List<FaceRecord> records;
    Context context;

    public FaceRecordAdapter(List<FaceRecord> records, Context context) {
        this.records = records;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(CommonViewHolder h, int i) {

        FaceRecord record = records.get(i);

        String gender = (record.info.sex == 0 ? context.getString(R.string.male2) : context.getString(R.string.female2));

        // tv_relation type
        TextView tv_type = (TextView) h.getView(R.id.tv_type);
        TextView tv_lasttime = (TextView) h.getView(R.id.tv_lasttime);
        TextView tv_name = (TextView) h.getView(R.id.tv_name);
        TextView tv_name2 = (TextView) h.getView(R.id.tv_frequency);
        String relation = "";
        // A missing relation and one already equal to the stranger text both display as stranger.
        if (TextUtils.isEmpty(record.info.relation) || record.info.relation.equals(context.getString(R.string.stranger))) {
            relation = context.getString(R.string.stranger);
        } else {
            relation = record.info.relation;
        }
        tv_type.setText(relation);
        if (!TextUtils.isEmpty(record.info.name)) {
            tv_name.setText(record.info.name);
        }
        // For frequency 3 this yields the seven-day text, then 3, then the times text, with no
        // separators added.
        String display = "" + context.getString(R.string.in_the_last_seven_days) + record.info.frequency + context.getString(R.string.times);
        tv_name2.setText(display);

        // A preformatted lastTime wins; otherwise the timestamp is formatted through DateUtils.
        if (!TextUtils.isEmpty(record.lastTime)) {
            tv_lasttime.setText(context.getString(R.string.last_time) + record.lastTime);
        } else {
            String lastTimeStr = DateUtils.formatTime(record.timestamp);
            tv_lasttime.setText(context.getString(R.string.last_time) + lastTimeStr);
        }

        ImageView iv_face = (ImageView) h.getView(R.id.iv_face);
        // Only ftp and http URLs, https included, are loaded remotely. The cast requires context
        // to be an Activity, curUrl must be non-null, and any other value shows the default
        // portrait.
        if (record.info.curUrl.startsWith("ftp") || record.info.curUrl.startsWith("http")) {
            FaceImageLoader.load((Activity) context, iv_face, record.info.curUrl);
        } else {
            iv_face.setImageResource(R.drawable.icon_portrait_default);
        }

        TextView tv_foot = (TextView) h.getView(R.id.tv_foot);

        // highlight selected item
        if (i == selectedPosition) {
            h.getView(R.id.ll_contain).setBackgroundColor(context.getResources().getColor(R.color.grgray));
        } else
            h.getView(R.id.ll_contain).setBackgroundColor(context.getResources().getColor(R.color.white));

    }

    /**
     * Copies filter into the existing list instead of replacing it; filter must be a different
     * list, because the clear runs first. Nothing happens when records is null.
     */
    public void updateRecords(List<FaceRecord> filter) {
        if (records != null) {
            records.clear();
            records.addAll(filter);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public FaceRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_record_item, parent, false);
    }

    @Override
    public CommonViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {

        CommonViewHolder finalHolder = CommonViewHolder.wrap(realContentView.getContext(), realContentView);
        bindItemClick(finalHolder);
        return finalHolder;
    }
}
