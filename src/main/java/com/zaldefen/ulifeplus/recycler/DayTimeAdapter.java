/*
 * Lists day strings in a ListView, one centered label per day. Each string is parsed with the
 * yyyy-MM-dd pattern and reformatted: Chinese locales get a year/month/day form with Chinese unit
 * characters, others keep yyyy-MM-dd. Row views are reused through a DayTimeHolder stored as the
 * view's tag.
 */
package com.zaldefen.ulifeplus.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.DateUtils;
import com.zaldefen.ulifeplus.util.LocaleHelper;

import java.util.List;
import java.util.Locale;

public class DayTimeAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;

    private List<String> days;

    public DayTimeAdapter(Context mContext, List<String> days) {
        context = mContext;
        inflater = LayoutInflater.from(context);
        this.days = days;
    }

    /**
     * Replaces the list without notifying; the caller must call notifyDataSetChanged for the list
     * to redraw.
     */
    public void setDays(List<String> days) { this.days = days; }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks for no rows.
        return days == null ? 0 : days.size();
    }

    @Override
    public Object getItem(int arg0) {
        return days.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DayTimeHolder holder;
        if (convertView == null) {
            holder = new DayTimeHolder();
            convertView = inflater.inflate(R.layout.item_tf_cloud_day_time, null);
            // The layout must contain a TextView with the platform id text1.
            holder.label = (TextView) convertView.findViewById(android.R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (DayTimeHolder) convertView.getTag();
        }
        String dayStr = days.get(position);
        long date = DateUtils.parseDate("yyyy-MM-dd", dayStr);
        String label;
        Locale locale = LocaleHelper.getLocale();
        // Matches any language code starting with zh, covering all Chinese variants.
        if (locale.getLanguage().startsWith("zh")) {
            label = DateUtils.formatDate(date, "yyyy年MM月dd日");
        } else {
            label = DateUtils.formatDate(date, "yyyy-MM-dd");
        }
        holder.label.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        holder.label.setText(label);

        return convertView;
    }

    public class DayTimeHolder {
        public TextView label;
    }

}
