/*
 * Screen that either creates a new scene task or shows and edits an existing one, depending on the
 * extras from its caller. For a new task the user picks trigger sensors and conditions in
 * ShowSensorListActivity. Each pick comes back through onActivityResult as parallel lists that
 * replace the activity's own lists and fill two list views. Saving sends the lists through
 * AddScenePresenter, and the presenter's success callbacks return to SceneTaskListActivity. For an
 * existing task (sceneTaskId not 0), the presenter first loads the task's lists and then the
 * device's current sensors, and the add rows are disabled.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask.add;

import app.platform.session.entity.DevSensor;
import app.platform.session.entity.SceneCondition;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.setting.scenetask.SceneTaskListActivity;
import com.zaldefen.ulifeplus.ui.setting.scenetask.item.ShowSensorListActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddSceneActivity extends BaseActivity<AddScenePresenter> implements AddSceneView {

    /**
     * AddSceneActivity_ViewBinding fills these view fields and sets them back to null in its
     * unbind.
     */
    TextView textViewTitle;
    TextView textViewRight;
    ListView lvSensorList;
    ListView lvConditionList;
    TextView tvNoSensor;
    TextView tvNoCondition;
    SettingItemView tvSceneName;
    TextView tvSceneTaskDelete;
    SettingItemView sivAddScene;
    SettingItemView sivAddCondition;


    /**
     * Rename dialog. It is created anew on each tap of the scene-name row and read by
     * onDialogClick.
     */
    AlertDialog dialog;

    /**
     * Parallel lists: index i in names, ids, types and statuses describes the same picked sensor.
     * The save path reads them by a shared index, so the lists must stay the same length.
     */
    private ArrayList<String> sensorNames = new ArrayList<>();
    private ArrayList<String> sensorIds = new ArrayList<>();
    private ArrayList<Integer> sensorTypes = new ArrayList<>();
    private ArrayList<Integer> sensorStatuses = new ArrayList<>();
    /**
     * The condition lists follow the same index pairing, but have no status list.
     */
    private ArrayList<String> conditionNames = new ArrayList<>();
    private ArrayList<String> conditionIds = new ArrayList<>();
    private ArrayList<Integer> conditionTypes = new ArrayList<>();

    /**
     * Filled only when editing, by showSceneTask: conditionList holds the task's exe list and
     * sensorList holds its if list.
     */
    List<SceneCondition> conditionList;
    List<SceneCondition> sensorList;

    private String deviceId;
    private String sceneName;
    /**
     * 0 means a new task. Any other value switches the screen to editing and makes save send a
     * modify request.
     */
    private int sceneTaskId;
    /**
     * Defaults to 1 when the caller passes none. It is sent as the level argument of
     * modifySceneTask.
     */
    private int exeEnable;
    /**
     * Set when a modify request is sent, so that onModifySuccess navigates only for a save started
     * from this screen.
     */
    private boolean pendingSave = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_scene_goscomm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        textViewTitle.setText(R.string.setting_scene_task);
    }

    @Override
    protected void getIntentExtras(Intent intent) {

        // tvSceneName must already be bound when this runs, because the default title is written
        // here.
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        sceneName = intent.getStringExtra("sceneName");
        sceneTaskId = intent.getIntExtra("sceneTaskId", 0);
        exeEnable = intent.getIntExtra("exeEnable", 1);

        // The default name is the scene-task label with the count appended. For example, a count
        // of 3 gives the label followed by "3", and a count of 0 shows the bare label.
        int sceneTaskCount = intent.getIntExtra("sceneTaskCount", 0);
        if (sceneTaskCount == 0) {
            tvSceneName.setRightText(getString(R.string.setting_scene_task));
        } else {
            tvSceneName.setRightText(getString(R.string.setting_scene_task) + sceneTaskCount);

        }
        // 如果不是添加场景任务
        if (sceneTaskId != 0) {
            // Starts the load chain. The answer arrives later through showSceneTask.
            mPresenter.loadSceneTask(sceneTaskId);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // All four lists are read before checking which picker replied, because both kinds of
        // reply use the same extra keys.
        ArrayList<String> localList = intent.getStringArrayListExtra("sensorNameList");
        ArrayList<String> loclIdList = intent.getStringArrayListExtra("sensorIdList");
        ArrayList<Integer> loclTypeList = intent.getIntegerArrayListExtra("sensorTypeList");
        ArrayList<Integer> loclStatusList = intent.getIntegerArrayListExtra("sensorStatusList");
        //场景
        if (requestCode == 17 && resultCode == 18) {
            // The reply replaces the previous selection instead of adding to it. sensorIds is sent
            // back to the picker under sensorIdList on the next tap.
            sensorNames = localList;
            sensorIds = loclIdList;
            sensorTypes = loclTypeList;
            sensorStatuses = loclStatusList;
            if (localList == null || localList.size() < 1) {
                tvNoSensor.setText(getResources().getText(R.string.no_add_sensor));
            } else {
                tvNoSensor.setText("");
            }
            // Rows show only the names. Each map holds one "sensorName" entry, which is bound to
            // tv_left_text in checked_scene_item.
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (int j = 0; j < localList.size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("sensorName", sensorNames.get(j));
                mapList.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, mapList,
                    R.layout.checked_scene_item,
                    new String[]{"sensorName"},
                    new int[]{R.id.tv_left_text});
            lvSensorList.setAdapter(simpleAdapter);
        }
        //条件
        else if (requestCode == 19 && resultCode == 20) {
            conditionNames = localList;
            conditionIds = loclIdList;
            conditionTypes = loclTypeList;
            if (localList == null || localList.size() < 1) {
                tvNoCondition.setText(getResources().getText(R.string.no_add_condition));
            } else {
                tvNoCondition.setText("");
            }
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (int j = 0; j < localList.size(); j++) {
                Map<String, Object> map = new HashMap<>();
                map.put("sensorName", conditionNames.get(j));
                mapList.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, mapList,
                    R.layout.checked_scene_item,
                    new String[]{"sensorName"},
                    new int[]{R.id.tv_left_text});
            lvConditionList.setAdapter(simpleAdapter);
        }
        // Save appears only when both list views have at least one row. This check runs after
        // every reply, so both picks must be made before saving is offered.
        if (lvSensorList.getCount() > 0 && lvConditionList.getCount() > 0) {
            textViewRight.setVisibility(View.VISIBLE);
            textViewRight.setText(R.string.save);
        } else {
            textViewRight.setVisibility(View.GONE);
        }
    }

    /**
     * Shared click handler for the four bound rows, chosen by view id.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.add_scene:
                intent = new Intent(this, ShowSensorListActivity.class);
                intent.putExtra("EXTRA_DEVICE_ID", deviceId);
                // Type 0 opens the picker for sensors and type 1 for conditions. The ids picked so
                // far are passed along under sensorIdList.
                intent.putExtra("type", 0);
                intent.putStringArrayListExtra("sensorIdList", sensorIds);
                startActivityForResult(intent, 17);
                break;
            case R.id.add_condition:
                intent = new Intent(this, ShowSensorListActivity.class);
                intent.putExtra("EXTRA_DEVICE_ID", deviceId);
                intent.putExtra("type", 1);
                intent.putStringArrayListExtra("sensorIdList", conditionIds);
                startActivityForResult(intent, 19);
                break;
            case R.id.right_text:
                //添加场景
                if (sceneTaskId == 0) {
                    // The task name is whatever the scene-name row shows: either the default title
                    // or a name set in the rename dialog.
                    String taskName = tvSceneName.getRightText();
                    String userName = UserInfo.getUserName();
                    //保存场景
                    List<SceneCondition> sensorList = new ArrayList<>();
                    List<SceneCondition> conditionList = new ArrayList<>();
                    // Builds SceneCondition objects from the parallel lists by index. The names
                    // and types lists must be at least as long as the ids list.
                    for (int i = 0; i < sensorIds.size(); i++) {
                        SceneCondition sceneCondition = new SceneCondition();
                        sceneCondition.sensorId = sensorIds.get(i);
                        sceneCondition.sensorName = sensorNames.get(i);
                        sceneCondition.sensorType = sensorTypes.get(i);
                        sensorList.add(sceneCondition);
                    }
                    for (int i = 0; i < conditionIds.size(); i++) {
                        SceneCondition sceneCondition = new SceneCondition();
                        sceneCondition.sensorId = conditionIds.get(i);
                        sceneCondition.sensorName = conditionNames.get(i);
                        sceneCondition.sensorType = conditionTypes.get(i);
                        conditionList.add(sceneCondition);
                    }
                    // A new task always gets level 1. On success the presenter calls
                    // goBackWithSensors.
                    mPresenter.addSceneTask(userName, deviceId, taskName, 1, sensorList, conditionList);
                } else {
                    String userName = UserInfo.getUserName();
                    // Editing sends only the name and exeEnable. The sensor and condition lists
                    // are not sent, which fits the disabled add rows.
                    mPresenter.modifySceneTask(userName, deviceId, sceneTaskId, sceneName, exeEnable);
                    // The flag is raised right after the request call and before its asynchronous
                    // answer reaches onModifySuccess.
                    pendingSave = true;
                }

                break;
            case R.id.scene_name:
                // show() is called first so the dialog window exists before its content view and
                // size are replaced.
                dialog = new AlertDialog.Builder(this).show();
                View view1 = LayoutInflater.from(this).inflate(R.layout.dialog_item, null);
                TextView title = (TextView) view1.findViewById(R.id.tv_title);
                title.setText(R.string.rename);
                // With the window background removed and a wrap-content size, only dialog_item's
                // own layout is drawn.
                dialog.getWindow().setBackgroundDrawable(null);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setContentView(view1);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the text field in the dialog bring up the
                // soft keyboard.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                break;
        }
    }

    public void onDeleteClick(View view) {
        String user = UserInfo.getUserName();
        // Deletes the task using sceneTaskId as received from the extras. Success arrives in
        // onDeleteSuccess.
        mPresenter.deleteSceneTask(user, deviceId, sceneTaskId);
    }

    @Override
    public void onDeleteSuccess() {
        // Opens the task list for the same device and finishes this screen, so Back does not
        // return to the deleted task.
        Intent intent = new Intent(this, SceneTaskListActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onModifySuccess() {
        // Modify answers for a request not started by the save button are ignored.
        if (pendingSave) {
            Intent intent = new Intent(this, SceneTaskListActivity.class);
            intent.putExtra("EXTRA_DEVICE_ID", deviceId);
            startActivity(intent);
            pendingSave = false;
            finish();
        }
    }


    public void onDialogClick(View view) {
        switch (view.getId()) {
            case R.id.tv_positive:
                // Save is shown before the name is checked, so it stays visible even when the name
                // is rejected.
                textViewRight.setVisibility(View.VISIBLE);
                textViewRight.setText(R.string.save);
                String name = ((TextView) dialog.findViewById(R.id.et_address_name)).getText().toString().trim();
                // The input is trimmed first, so a name made only of spaces counts as empty. After
                // trimming, at most 15 characters are accepted; for example, 16 characters show
                // the long_string message.
                boolean isNull = name.equals("");
                if (isNull) {
                    Toast.makeText(this, getResources().getString(R.string.null_string), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name.length() > 15) {
                    Toast.makeText(this, getResources().getString(R.string.long_string), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A valid name updates both sceneName and the shown row. Execution then falls
                // through to the negative case, which dismisses the dialog.
                sceneName = name;
                tvSceneName.setRightText(sceneName);
            case R.id.tv_nagetive:
                dialog.dismiss();
                break;
        }
    }

    @Override
    public void showSceneTask(int sceneTaskId, List<SceneCondition> exeSensorList, List<SceneCondition> ifSensorList) {
        // The presenter's exe list becomes conditionList and its if list becomes sensorList. This
        // is the same pairing addSceneTask uses when saving.
        this.conditionList = exeSensorList;
        this.sensorList = ifSensorList;
        //设为修改场景
        tvSceneTaskDelete.setVisibility(View.VISIBLE);
        // Editing mode: delete is shown, save stays hidden until a rename, the add rows are
        // disabled, and the name comes from the extras.
        textViewRight.setVisibility(View.GONE);
        sivAddScene.setEnabled(false);
        sivAddCondition.setEnabled(false);
        tvSceneName.setRightText(sceneName);
        // The rows are filled only once the device's sensor list arrives in showSensorList.
        mPresenter.loadDevSensors(deviceId);
    }

    @Override
    public void goBackWithSensors() {
        // Returns to the task list carrying the device id and the sensor-side lists (not the
        // condition lists), then finishes this screen.
        Intent intent = new Intent(this, SceneTaskListActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("sensorNameList", sensorNames);
        intent.putStringArrayListExtra("sensorNameList", sensorNames);
        intent.putStringArrayListExtra("sensorIdList", sensorIds);
        intent.putIntegerArrayListExtra("sensorTypeList", sensorTypes);
        intent.putIntegerArrayListExtra("sensorStatusList", sensorStatuses);
        startActivity(intent);
        finish();
    }

    @Override
    public void showSensorList(List<DevSensor> devSensorList) {
        // Each list is drawn only if showSceneTask has loaded it.
        if (sensorList != null) {
            //列出传感器列表
            List<Map<String, Object>> mapList = new ArrayList<>();
            for (SceneCondition sceneSensor : sensorList) {
                // isDelete becomes true when the id is found among the device's current sensors,
                // and such rows show the plain name. Ids that are not found, or every id when
                // devSensorList is null, get the already_delete text appended.
                boolean isDelete = false;
                if (devSensorList != null) {
                    for (DevSensor devSensors : devSensorList) {
                        // Matching calls equals on the device entry's id, so each DevSensor needs
                        // a non-null sensorId.
                        if (devSensors.sensorId.equals(sceneSensor.sensorId)) {
                            isDelete = true;
                            break;
                        }
                    }
                }
                Map<String, Object> map = new HashMap<>();
                // These maps use the key "sensor", which only has to match the from array of the
                // adapter below.
                map.put("sensor", isDelete ? sceneSensor.sensorName : sceneSensor.sensorName + getResources().getString(R.string.already_delete));
                mapList.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, mapList,
                    R.layout.checked_scene_item,
                    new String[]{"sensor"},
                    new int[]{R.id.tv_left_text});
            lvSensorList.setAdapter(simpleAdapter);
            // The empty-state hint is set from the loaded list's size after the adapter is
            // attached.
            if (sensorList.size() < 1) {
                tvNoSensor.setText(getResources().getText(R.string.no_add_sensor));
            } else {
                tvNoSensor.setText("");
            }
        }

        if (conditionList != null) {
            List<Map<String, Object>> mapList = new ArrayList<>();
            // Condition rows follow the same matching and suffix rule as the sensor rows above.
            for (SceneCondition exeSensor : conditionList) {
                boolean isDelete = false;
                if (devSensorList != null) {
                    for (DevSensor devSensors : devSensorList) {
                        if (devSensors.sensorId.equals(exeSensor.sensorId)) {
                            isDelete = true;
                            break;
                        }
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("sensor", isDelete ? exeSensor.sensorName : exeSensor.sensorName + getResources().getString(R.string.already_delete));
                mapList.add(map);
            }
            SimpleAdapter simpleAdapter = new SimpleAdapter(this, mapList,
                    R.layout.checked_scene_item,
                    new String[]{"sensor"},
                    new int[]{R.id.tv_left_text});
            lvConditionList.setAdapter(simpleAdapter);
            if (conditionList.size() < 1) {
                tvNoCondition.setText(getResources().getText(R.string.no_add_condition));
            } else {
                tvNoCondition.setText("");
            }
        }

    }
}
