/*
 * Backs a list of scene tasks in which each row shows a name and an on/off switch, both read from
 * one map per row. Rows are recycled through a holder kept in the view's tag. Every switch reports
 * its changes to the adapter itself, which passes them on to one optional outside listener set
 * with setCheckedListener.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.views.LSwitchButton;
import com.suke.widget.SwitchButton;

import java.util.List;
import java.util.Map;

public class SceneTaskAdapter extends BaseAdapter implements SwitchButton.OnCheckedChangeListener {
    /**
     * Each map must hold a String under "sceneName" and a Boolean under "exec", because getView
     * casts both values without checking them.
     */
    private List<Map<String, Object>> items;
    private Context context;
    private SwitchButton.OnCheckedChangeListener checkedListener;

    public SceneTaskAdapter(Context context, List<Map<String, Object>> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * This can be set at any time. Until it is set, onCheckedChanged drops every switch change.
     */
    public void setCheckedListener(SwitchButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // This returns the position itself rather than the row's map, and getItemId returns 0 for
        // every row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row is inflated and its holder built only when there is no view to recycle. The
        // adapter registers itself as the switch listener once for each inflated row, and recycled
        // rows keep that listener.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.scene_task_item, null);
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_left_text);
            holder.switchView = (LSwitchButton) convertView.findViewById(R.id.sb_switch);
            holder.switchView.setOnCheckedChangeListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map<String, Object> map = items.get(position);
        String title = (String) map.get("sceneName");
        boolean exeEnable = (boolean) map.get("exec");
        holder.titleView.setText(title);
        // The switch is set from "exec" on every bind, because a recycled row still shows the
        // state of the row it held last.
        holder.switchView.setChecked(exeEnable ? true : false);
        return convertView;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(view, isChecked);
        }
    }

    class ViewHolder {
        public TextView titleView;
        public LSwitchButton switchView;
    }
}
