/*
 * Shows one cell per weekday name, marked selected from a Boolean list, and reports taps through
 * an OnItemClickListener. The names come from AppUtils for the given locale and set the item
 * count, while the Boolean list is read by position on each bind. Each holder receives the
 * listener once, when it is created, and passes taps on through ItemClickListener.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.AppUtils;
import ulife.zaldefen.com.loglib.Logger;

import java.util.List;
import java.util.Locale;

public class WeekdayAdapter extends RecyclerView.Adapter<WeekdayAdapter.DayViewHolder> {


    private Context context;
    /**
     * 布局id值
     */
    private int layoutId;
    /**
     * 逻辑数据
     */
    private List<Boolean> selected;
    /**
     * 星期几名字数组
     */
    private String[] dayNames;
    private OnItemClickListener itemClickListener;


    public WeekdayAdapter(Context context, int layoutId, List<Boolean> selected, Locale loc) {
        this.context = context;
        this.layoutId = layoutId;
        // Kept by reference, not copied, so edits to the caller's list appear once the affected
        // items are rebound.
        this.selected = selected;

        dayNames = AppUtils.getWeekdayNames(loc);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // The list needs at least as many entries as dayNames, or get throws; a null entry fails
        // on unboxing below.
        Boolean aBoolean = selected.get(position);
        Logger.log("LightRecyclerViewAdapter", "convert >>> position=" + position + " >>> aBoolean=" + aBoolean.booleanValue());
        holder.setSelected(aBoolean.booleanValue());
        holder.setDayText(dayNames[position]);
    }

    /**
     * Call this before items are created: onCreateViewHolder hands the current listener to each
     * new holder, and existing holders keep the one they already have.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count follows the names array, not the selected list.
        return dayNames.length;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final DayViewHolder dayViewHolder = new DayViewHolder(view);
        dayViewHolder.setListener(itemClickListener);
        return dayViewHolder;
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        private View rootView;
        private TextView dayText;
        OnItemClickListener listener;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            dayText = rootView.findViewById(R.id.tv_day);
            // Attached once per holder; the position is read at click time, so a recycled holder
            // reports its current row.
            rootView.setOnClickListener(new ItemClickListener(this,WeekdayAdapter.this));
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
        public void setDayText(String dayName) {
            dayText.setText(dayName);
        }
        public void setSelected(boolean select) {
            // Both the row and its text get the selected state, so state-dependent drawables on
            // either view update together.
            rootView.setSelected(select);
            dayText.setSelected(select);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position, RecyclerView.ViewHolder holder);
    }

}
