/*
 * Lets the user pick sensors of one device for a scene or a condition and hands the choice back to
 * the caller. getIntentExtras reads the device id, the scene type and the ids already chosen, and
 * initEventAndData asks ShowSensorPresenter for the sensor list. The presenter later calls
 * showSensors, which turns each sensor into a row map, filters the rows by scene type and marks
 * the preselected ones. onItemClick toggles rows, and both back paths call finishWithResult, which
 * returns the chosen sensors as four parallel lists.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.item;

import app.platform.session.entity.DevSensor;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowSensorListActivity extends BaseActivity<ShowSensorPresenter> implements ShowSensorView, AdapterView.OnItemClickListener {

    TextView textViewTitle;
    ListView lvScene;

    /**
     * Read from the "type" extra, which defaults to 0 when absent. It picks the row filter, the
     * empty-list text and the result code.
     */
    private int sceneType;
    private String deviceId;
    /**
     * Ids chosen earlier, taken from the "sensorIdList" extra; null when the caller sent none.
     */
    private ArrayList<String> selectedSensorIds;
    /**
     * Row maps backing the adapter, so their indexes match the positions onItemClick receives. It
     * stays null until showSensors gets a non-null list.
     */
    private List<Map<String, Object>> shownSensors;
    /**
     * Holds the same map objects as shownSensors, so onItemClick can add and remove them directly.
     */
    private List<Map<String, Object>> selectedSensors = new ArrayList<>();

    /**
     * Index i of each of the four lists describes the same sensor, and with nothing chosen all
     * four are empty. The result code is 18 for sceneType 0 and 20 for sceneType 1; any other type
     * finishes without setting a result.
     */
    public void finishWithResult() {
        ArrayList<String> sensorNameList = new ArrayList<>();
        ArrayList<String> sensorIdList = new ArrayList<>();
        ArrayList<Integer> sensorTypeList = new ArrayList<>();
        ArrayList<Integer> sensorStatusList = new ArrayList<>();
        for (int i = 0; i < selectedSensors.size(); i++) {
            Map<String, Object> sensorMap = selectedSensors.get(i);
            sensorNameList.add((String) sensorMap.get("sensorName"));
            sensorIdList.add((String) sensorMap.get("sensorId"));
            sensorTypeList.add((Integer) sensorMap.get("sensorType"));
            sensorStatusList.add((Integer) sensorMap.get("sensorStatus"));
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("sensorNameList", sensorNameList);
        intent.putStringArrayListExtra("sensorIdList", sensorIdList);
        intent.putIntegerArrayListExtra("sensorTypeList", sensorTypeList);
        intent.putIntegerArrayListExtra("sensorStatusList", sensorStatusList);
        if (sceneType == 0) {
            setResult(18, intent);

        } else if (sceneType == 1) {
            setResult(20, intent);
        }
        finish();
    }

    @Override
    public void showSensors(List<DevSensor> sensorList) {

        // The empty view is added to the list's parent because setEmptyView only shows or hides a
        // view that is already in the layout.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_scene_list, null);
        TextView textView2 = (TextView) emptyView.findViewById(R.id.textView2);

        if (sceneType == 1) {
            textView2.setText(getString(R.string.empty_condition_list));
        } else if (sceneType == 0) {
            textView2.setText(getString(R.string.empty_scene_list));
        }
        ((ViewGroup) (lvScene.getParent())).addView(emptyView);
        lvScene.setEmptyView(emptyView);

        // With a null list no adapter is set, so the empty view stays shown and shownSensors stays
        // null.
        if (sensorList == null) {
            return;
        }
        shownSensors = new ArrayList<>();
        for (int i = 0; i < sensorList.size(); i++) {
            Map<String, Object> sensorMap = new HashMap<>();
            DevSensor sensor = sensorList.get(i);
            String sensorId = sensor.sensorId;
            String sensorName = sensor.name;
            int sensorType = sensor.type;
            int sensorStatus = sensor.status;
            sensorMap.put("sensorName", sensorName);
            sensorMap.put("sensorId", sensorId);
            sensorMap.put("sensorType", sensorType);
            sensorMap.put("sensorStatus", sensorStatus);

            // Only types 1 to 4 get a "sensorImg" entry, and the filter below drops every other
            // type anyway.
            int sensorImg = 0;
            //传感器类型;1:普通遥控器,2:门铁，3:蓝外,4:一键求救
            if (sensorType == 2) {
                sensorImg = R.drawable.btn_magnetic_disabled;
                sensorMap.put("sensorImg", sensorImg);
            } else if (sensorType == 1) {
                sensorImg = R.drawable.btn_alarm_disabled;
                sensorMap.put("sensorImg", sensorImg);
            } else if (sensorType == 3) {
                sensorImg = R.drawable.btn_detector_disabled;
                sensorMap.put("sensorImg", sensorImg);
            } else if (sensorType == 4) {
                sensorImg = R.drawable.btn_sos_disabled;
                sensorMap.put("sensorImg", sensorImg);
            }

            //选中的传感器
            if (selectedSensorIds != null) {
                for (int j = 0; j < selectedSensorIds.size(); j++) {
                    if (selectedSensorIds.get(j).equals(sensorId)) {
                        sensorMap.put("checked", true);
                        selectedSensors.add(sensorMap);
                        break;
                    } else {
                        sensorMap.put("checked", false);
                    }
                }
            }
            // sceneType 1 keeps only type 1 sensors and sceneType 0 keeps types 2, 3 and 4; any
            // other pair is not shown.
            if (sensorType == 1 && sceneType == 1) {
                shownSensors.add(sensorMap);
            } else if ((sensorType == 4 || sensorType == 3 || sensorType == 2) && sceneType == 0) {
                shownSensors.add(sensorMap);
            }

        }
        // Each key binds to the view id at the same index: the drawable id to iv_left, the name to
        // tv_left_text, and the Boolean to the checkable cb_right_.
        SimpleAdapter adapter = new SimpleAdapter(this, shownSensors, R.layout.scene_item,
                new String[]{"sensorImg", "sensorName", "checked"},
                new int[]{R.id.iv_left, R.id.tv_left_text, R.id.cb_right_});
        lvScene.setAdapter(adapter);
    }

    @Override
    public void backClick(View v) {
        // Both back paths end in finishWithResult, which calls finish itself, so the selection is
        // returned either way.
        finishWithResult();
    }

    @Override
    protected void getIntentExtras(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        sceneType = intent.getIntExtra("type", 0);
        selectedSensorIds = intent.getStringArrayListExtra("sensorIdList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_list_goscomm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textViewTitle.setText(R.string.choice_sensor);
        // The request is asynchronous, and rows appear only when the presenter's event handler
        // calls showSensors.
        mPresenter.loadSensorList(deviceId);
        lvScene.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * The row must contain a SettingItemView with id add_scene. The toggle reads its box state
     * and stores it in the map's "checked" entry, so a rebound row shows the current state.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SettingItemView sv = (SettingItemView) view.findViewById(R.id.add_scene);
        sv.setBoxChecked(!sv.getBoxChecked());
        shownSensors.get(position).put("checked", sv.getBoxChecked());
        if (sv.getBoxChecked()) {
            selectedSensors.add(shownSensors.get(position));
        } else {
            if (selectedSensors.contains(shownSensors.get(position))) {
                selectedSensors.remove(shownSensors.get(position));
            }
        }
    }
}
