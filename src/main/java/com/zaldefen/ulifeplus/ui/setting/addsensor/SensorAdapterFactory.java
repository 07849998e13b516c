/*
 * Turns a SensorInfo list into rows for the sensor_item layout, with each row's name going to
 * item_tv and its state, as a Boolean, to sb_switch.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;

import com.zaldefen.ulifeplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorAdapterFactory {
    /**
     * 用于生成适配器
     */
    public static ListAdapter createSensorAdapter(Context context, List<SensorInfo> mData) {
        List<Map<String, Object>> data = new ArrayList<>();
        Map<String, Object> map;
        // mData must not be null, and an empty list yields an adapter with no rows.
        for (int i = 0; i < mData.size(); i++) {
            map = new HashMap();
            map.put("sensorName", mData.get(i).getSensorName());
            int sensorState = mData.get(i).getSensorState();

            // Zero becomes false and any other value becomes true; SimpleAdapter calls setChecked
            // on a Checkable view when given a Boolean, so a state of 2 shows the switch on.
            map.put("sensorState", sensorState == 0 ? false : true);

            data.add(map);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(context, data,
                R.layout.sensor_item,
                new String[]{"sensorName", "sensorState"},
                new int[]{R.id.item_tv, R.id.sb_switch});
        return simpleAdapter;
    }
}
