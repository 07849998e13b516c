/*
 * Lists a device's scene tasks and lets each task's execution be switched on or off. A toggle
 * starts a chain of asynchronous calls. The presenter first fetches the task's condition lists,
 * then all sensor states, then sends a set command for each reported sensor named in the
 * conditions. A successful set finally updates the task on the platform and redraws the list.
 * selectedTask and targetExeState carry the toggle's choice across those callbacks. A delayed
 * runnable dismisses the loading dialog if no set response comes within eight seconds, and an
 * empty task list sends the user straight to the add screen.
 */
package com.zaldefen.ulifeplus.ui.setting.scenetask;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.SceneCondition;
import app.platform.session.entity.SceneTask;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.setting.scenetask.adapter.SceneTaskAdapter;
import com.zaldefen.ulifeplus.ui.setting.scenetask.add.AddSceneActivity;
import com.zaldefen.ulifeplus.util.LoadingDialog;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SceneTaskListActivity extends BaseActivity<SceneTaskPresenter> implements SceneTaskView, AdapterView.OnItemClickListener, SwitchButton.OnCheckedChangeListener {

    TextView textViewTitle;
    ImageView rightImg;

    ListView lvSceneList;
    private String deviceId;
    /**
     * Parallel lists read from the intent; index i in each of the four describes the same sensor.
     */
    ArrayList<String> sensorNames;
    ArrayList<String> sensorIds;
    ArrayList<Integer> sensorTypes;
    ArrayList<Integer> sensorStatuses;
    List<SceneTask> sceneTaskList;
    /**
     * Condition sensors of the task being toggled, set by onSceneIfExeList and matched against
     * reported sensor states in onIotSensorInfos.
     */
    List<SceneCondition> ifSensorList;
    /**
     * Execution state the toggled task should switch to, the inverse of its current exeEnable.
     */
    int targetExeState;
    /**
     * Task whose switch was last toggled; it stays null until the first toggle, and
     * onSensorStateSet then skips the update.
     */
    SceneTask selectedTask;

    @Override
    protected void getIntentExtras(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
        sensorNames = intent.getStringArrayListExtra("sensorNameList");
        sensorIds = intent.getStringArrayListExtra("sensorIdList");
        sensorTypes = intent.getIntegerArrayListExtra("sensorTypeList");
        sensorStatuses = intent.getIntegerArrayListExtra("sensorStatusList");

        // All four lists must be present; if any is missing, no sensor commands are sent.
        if (sensorIds == null || sensorNames == null || sensorTypes == null|| sensorStatuses == null) {
            return;
        }
        // The other three lists are read at the same index, so each must be at least as long as
        // sensorIds; every sensor is sent with execution state 1.
        for (int i = 0; i < sensorIds.size(); i++) {
            mPresenter.addIotSensorState(
                    0,
                    sensorTypes.get(i),
                    sensorIds.get(i),
                    sensorStatuses.get(i),
                    1);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_list_goscomm;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        textViewTitle.setText(R.string.setting_scene_task);
        rightImg.setImageDrawable(getResources().getDrawable(R.drawable.add_icon));
        rightImg.setVisibility(View.VISIBLE);

        lvSceneList.setOnItemClickListener(this);
        //请求场景任务列表
        String userName = UserInfo.getUserName();
        // The reply arrives through onSceneTaskList.
        mPresenter.requestSceneTaskList(userName, deviceId);

    }

    /**
     * 传感器状态列表回调
     * 对当前场景条件中的传感器设置目标执行状态
     */
    @Override
    public void onIotSensorInfos(List<IotSensorInfo> sensorInfoList) {
        if (sensorInfoList == null) {
            return;
        }
        for (IotSensorInfo sensorInfo : sensorInfoList) {
            String sensorId = sensorInfo.sensorId;
            if (ifSensorList != null) {
                for (SceneCondition sensor : ifSensorList) {
                    // Only sensors named in the toggled task's conditions get a set command, each
                    // with the target state; a sensor listed in two conditions is sent twice.
                    if (sensorId.equals(sensor.sensorId)) {
                        int sensorType = sensorInfo.sensorType;
                        int sensorStatus = sensorInfo.sensorStatus;
                        mPresenter.addIotSensorState(0, sensorType, sensorId, sensorStatus, targetExeState);
                    }
                }
            }
        }
    }

    @Override
    public void onSceneTaskList(List<SceneTask> tasks) {
        // With a null or empty list, the add screen opens with the presenter's device id and this
        // list closes.
        if (tasks == null || tasks.size() < 1) {
            Intent intent = new Intent(this, AddSceneActivity.class);
            intent.putExtra("EXTRA_DEVICE_ID", mPresenter.mDeviceId);
            startActivity(intent);
            finish();
            return;
        }
        // Kept so switch and click positions map back to tasks; the rows follow this list's order.
        sceneTaskList = tasks;
        //获取Adapter
        List<Map<String, Object>> data = new ArrayList<>();
        for (SceneTask task : tasks) {
            Map<String, Object> taskItem = new HashMap<>();
            taskItem.put("sceneName", task.sceneName);
            // The switch shows as on only when exeEnable is exactly 1.
            taskItem.put("exec", task.exeEnable == 1);
            data.add(taskItem);
        }

        SceneTaskAdapter adapter = new SceneTaskAdapter(this, data);
        adapter.setCheckedListener(this);
        lvSceneList.setAdapter(adapter);
    }

    @Override
    public void onSensorStateSet() {
        LoadingDialog.dismiss();
        // Cancels the eight-second fallback, since the response arrived.
        handler.removeCallbacks(hideLoadingTask);
        // Runs for every successful set response, so a toggle that matched several sensors repeats
        // the platform update and the redraw; sets sent before any toggle find selectedTask null
        // and stop here.
        if (selectedTask != null) {
            String userName = UserInfo.getUserName();
            if (targetExeState == 0) {
                selectedTask.exeEnable = 0;
                mPresenter.updateSceneTask(userName, deviceId, selectedTask.sceneTaskId, selectedTask.sceneName, 0);
            } else {
                selectedTask.exeEnable = 1;
                mPresenter.updateSceneTask(userName, deviceId, selectedTask.sceneTaskId, selectedTask.sceneName, 1);
            }
            // Rebuilds the adapter from the same list, so the changed exeEnable shows in the
            // switch.
            onSceneTaskList(sceneTaskList);
        }
    }

    @Override
    public void onSceneIfExeList(int sceneTaskId, List<SceneCondition> exeList, List<SceneCondition> ifList) {
        ifSensorList = ifList;
        // Queries every sensor's state (type 0, no id); the reply comes to onIotSensorInfos.
        mPresenter.queryIotSensorState(0, 0, null);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        LoadingDialog.show(this);

        // If onSensorStateSet never runs, HideLoadingRunnable dismisses the dialog after 8000 ms.
        handler.postDelayed(hideLoadingTask, 8000);
        // The switch's direct parent is taken to be the row view.
        View sceneItem = (View) view.getParent();
        // The row's adapter position is looked up from its view.
        int position = lvSceneList.getPositionForView(sceneItem);
        selectedTask = sceneTaskList.get(position);
        // Flips the state: 1 becomes 0, and any other value becomes 1.
        if (selectedTask.exeEnable == 1) {
            targetExeState = 0;
        } else {
            targetExeState = 1;
        }
        // Starts the chain; the conditions come back in onSceneIfExeList.
        mPresenter.requestSceneIfExeList(selectedTask.sceneTaskId);

    }

    /**
     * Created along with the activity, so the handler posts to the thread that built it.
     */
    Handler handler = new Handler();
    Runnable hideLoadingTask = new HideLoadingRunnable(this);

    /**
     * 进入单独任务
     * 传递场景名和执行状态
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //进入场景详情
        TextView sceneTitle = (TextView) view.findViewById(R.id.tv_left_text);
        // The name comes from the row's text view, while the id and state below come from
        // sceneTaskList at the clicked position.
        String sceneName = sceneTitle.getText().toString();
        Intent intent = new Intent(this, AddSceneActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("sceneName", sceneName);
        intent.putExtra("sceneTaskId", sceneTaskList.get(position).sceneTaskId);
        intent.putExtra("exeEnable", sceneTaskList.get(position).exeEnable);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so later reads see the new extras.
        setIntent(intent);

        // deviceId is not read again here, so the list keeps the device from the first intent.
        sensorNames = intent.getStringArrayListExtra("sensorNameList");
        sensorIds = intent.getStringArrayListExtra("sensorIdList");
        sensorTypes = intent.getIntegerArrayListExtra("sensorTypeList");
        sensorStatuses = intent.getIntegerArrayListExtra("sensorStatusList");

        if (sensorIds != null && sensorNames != null && sensorTypes != null && sensorStatuses != null) {
            for (int i = 0; i < sensorIds.size(); i++) {
                mPresenter.addIotSensorState(
                        0,
                        sensorTypes.get(i),
                        sensorIds.get(i),
                        sensorStatuses.get(i),
                        1);

            }
        }

        // Repeats the screen setup and requests the task list again.
        initEventAndData(null);
    }

    /**
     * 添加场景，计算默认场景名的下一个序号
     */
    public void rightClick(View v) {
        Intent intent = new Intent(this, AddSceneActivity.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        if (sceneTaskList != null) {
            // Matches names made of the title string followed by one or more digits.
            String regex = getString(R.string.setting_scene_task) + "\\d{1,}";
            int maxNumber = 0;
            for (SceneTask task : sceneTaskList) {
                String sceneName = task.sceneName;
                if (sceneName != null && sceneName.matches(regex)) {
                    String numberString = sceneName.replace(getString(R.string.setting_scene_task), "");
                    // Suffixes over nine digits are skipped, which keeps parseInt within int
                    // range.
                    if (numberString.length() > 9) {
                        continue;
                    }
                    // Keeps the largest suffix seen; an equal value is simply assigned again.
                    if (maxNumber > Integer.parseInt(numberString)) {
                        continue;
                    } else {
                        maxNumber = Integer.parseInt(numberString);
                    }
                }
            }
            // Example: names ending in 3 and 12 give 13, and a loaded list with no matching names
            // gives 1.
            maxNumber++;
            intent.putExtra("sceneTaskCount", maxNumber);
        } else {
            // If no list has loaded yet, 0 is sent.
            intent.putExtra("sceneTaskCount", 0);
        }

        startActivity(intent);
    }
}
