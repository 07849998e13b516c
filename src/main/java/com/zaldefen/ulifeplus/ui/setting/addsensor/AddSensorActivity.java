/*
 * Shows the sensors attached to one device in four lists and lets the user rename, toggle, delete
 * and add them through the presenter. Data arrives either as the stored list (fetchDevSensorList,
 * answered by showDevSensorList) or as live device states (updateIotSensor, answered by
 * showIotSensorStates). Both callbacks split the entries by type into the four SensorInfo lists,
 * rebuild each list's SimpleAdapter and mirror each sensor's name and type into the
 * SharedPreferences file named deviceId plus "iot". Touches on any list go through onTouch into
 * one GestureDetector, whose onDown and onScroll slide a row left to uncover its delete button.
 * Rename and delete show a progress dialog with a six-second timer, which showDevSensorList
 * dismisses and cancels once the reloaded list arrives.
 */
package com.zaldefen.ulifeplus.ui.setting.addsensor;

import app.sdk.model.device.iot.IotSensorInfo;
import app.platform.session.entity.DevSensor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BaseActivity;
import com.zaldefen.ulifeplus.entity.UserInfo;
import com.zaldefen.ulifeplus.ui.setting.addsensor.item.SensorItemActivity;
import com.zaldefen.ulifeplus.ui.setting.addsensor.toast.ToastHelper;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import ulife.zaldefen.com.loglib.Logger;

public class AddSensorActivity
        extends BaseActivity<AddSensorPresenter>
        implements AddSensorView, GestureDetector.OnGestureListener, View.OnTouchListener,
        SwitchButton.OnCheckedChangeListener, SimpleAdapter.ViewBinder, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Movable part (R.id.ll_move) of the row last pressed. onDown sets it, and onScroll and
     * onTouch scroll it.
     */
    LinearLayout itemLayout;


    /**
     * Horizontal offset of the open row, one slot per list, indexed by currentListIndex: 0 door, 1
     * infrared, 2 sound, 3 sos. onScroll keeps it between 0 and deleteWidth.
     */
    float[] scrollOffsets = new float[4];
    /**
     * onScroll sets this once the offset passes half of deleteWidth. onTouch reads it on finger up
     * to snap the row fully open or closed.
     */
    boolean isItemOpened = false;
    /**
     * Width of the row's delete button minus one, measured in onDown. It is the upper bound for a
     * row's scroll offset.
     */
    int deleteWidth = 0;
    int currentListIndex;

    /**
     * Filled from type 2 entries by both list callbacks. itemIvOnclick, onCheckedChanged and
     * onItemDeleteClick index these lists with a row's child index, so they must stay in the same
     * order as the data given to the adapters.
     */
    List<SensorInfo> doorSensors = new ArrayList<>();
    List<SensorInfo> infraredSensors = new ArrayList<>();
    List<SensorInfo> soundSensors = new ArrayList<>();
    List<SensorInfo> sosSensors = new ArrayList<>();

    TextView mTvTitle;
    ListView listDoor;
    ListView listInfrared;
    ListView listSound;
    ListView listSos;

    TextView tvAddStatus;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * onTouch sets this before the event reaches the GestureDetector, so onDown can find the row
     * under the finger.
     */
    ListView touchedListView;


    private GestureDetector gestureDetector;

    private String deviceId;
    /**
     * dialog is the rename dialog opened from a row. progressDialog is the spinner shown while a
     * rename or delete is pending.
     */
    AlertDialog dialog, progressDialog;

    Handler handler = new Handler();

    /**
     * Last list passed to showDevSensorList. onDialogClick checks new names against it for
     * duplicates.
     */
    List<DevSensor> sensorEntities;

    /**
     * Pending timeout for a rename or delete. It is cancelled when showDevSensorList closes the
     * progress dialog.
     */
    Timer timeoutTimer = null;

    /**
     * Sensor whose row was tapped in itemIvOnclick; onDialogClick renames this one.
     */
    SensorInfo currentSensor;

    /**
     * onRefresh posts this four seconds after a pull-to-refresh.
     */
    Runnable refreshRunnable = new StopRefreshRunnable(this);


    /**
     * Opens the rename dialog. onDialogClick later reads currentSensor, so itemIvOnclick sets that
     * field before calling this.
     */
    private void showItemDialog() {
        dialog = new AlertDialog.Builder(this, R.style.simpleDialogActivityStyle).show();

        // 注意要清除Window上的flag，否则弹不出键盘
        dialog.getWindow().setContentView(R.layout.dialog_item);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * A rename succeeded. Reloading the stored list makes showDevSensorList redraw the rows and
     * close the progress dialog.
     */
    @Override
    public void showModifySuccess() {
        mPresenter.fetchDevSensorList(deviceId);
    }

    /**
     * Same reload after a delete, which also closes the delete progress dialog and cancels its
     * timer.
     */
    @Override
    public void showDeleteSuccess() {
        mPresenter.fetchDevSensorList(deviceId);
    }


    /**
     * Replaces the four lists with the stored list. Unlike showIotSensorStates, it first clears
     * the whole preferences file, so afterwards the file holds exactly the name and type keys of
     * this list. A null list leaves the file and all four lists empty.
     */
    @Override
    public void showDevSensorList(List<DevSensor> sensorList) {
        this.sensorEntities = sensorList;

        doorSensors.clear();
        infraredSensors.clear();
        soundSensors.clear();
        sosSensors.clear();
        // 所有传感器名字存到一个SharedPreference
        SharedPreferences.Editor editor = getSharedPreferences(deviceId + "iot", Activity.MODE_PRIVATE).edit();
        // 删除所有的传感器名字
        editor.clear();
        // 根据设备类型存到对应类型的列表
        if (sensorList != null) {
            // Each entry becomes a SensorInfo and is cached under the keys sensorId + ":type" and
            // sensorId + ":name".
            for (DevSensor devSensor : sensorList) {
                SensorInfo info = new SensorInfo();
                info.setSensorId(devSensor.sensorId);
                info.setSensorType(devSensor.type);
                info.setSensorState(devSensor.status);
                info.setSensorName(devSensor.name);

                // 存到SharedPreferences
                editor.putInt(devSensor.sensorId + ":type", info.getSensorType());
                editor.putString(devSensor.sensorId + ":name", info.getSensorName());

                // Type 1 goes to sound, 2 to door, 3 to infrared and 4 to sos. Any other type is
                // still cached in preferences but appears in no list.
                switch (devSensor.type) {
                    case 1:
                        soundSensors.add(info);
                        break;
                    case 2:
                        doorSensors.add(info);
                        break;
                    case 3:
                        infraredSensors.add(info);
                        break;
                    case 4:
                        sosSensors.add(info);
                        break;
                    default:
                        break;
                }
            }
        }

        // 已获取所有设备传感器名称，提交
        editor.commit();

        // Every call builds a new adapter for each list. Registering this activity as ViewBinder
        // lets setViewValue attach the switch listener in each row.
        SimpleAdapter adapterDoor = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, doorSensors);
        adapterDoor.setViewBinder(this);
        listDoor.setAdapter(adapterDoor);

        SimpleAdapter adapterInfrared = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, infraredSensors);
        adapterInfrared.setViewBinder(this);
        listInfrared.setAdapter(adapterInfrared);

        SimpleAdapter adapterSound = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, soundSensors);
        adapterSound.setViewBinder(this);
        listSound.setAdapter(adapterSound);

        SimpleAdapter adapterSos = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, sosSensors);
        adapterSos.setViewBinder(this);
        listSos.setAdapter(adapterSos);

        // 关闭进度框和超时检测
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // The timer is cancelled only when the progress dialog was still showing.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
        }
    }

    /**
     * Rebuilds the four lists from live sensor states, taking names from the preferences cache.
     * The file is not cleared here, so keys of sensors missing from statesList remain. Sensors
     * with no cached name get a default name, which is also sent to the server through
     * addDeviceSensor.
     */
    @Override
    public void showIotSensorStates(List<IotSensorInfo> statesList, int callbackNum) {

        doorSensors.clear();
        infraredSensors.clear();
        soundSensors.clear();
        sosSensors.clear();

        // Declared outside the loop, so the highest number carries over between unnamed sensors in
        // one call.
        int number = 0;
        SharedPreferences sharedPreferences = getSharedPreferences(deviceId + "iot", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 根据设备类型存到对应类型的列表
        if (statesList != null) {
            for (IotSensorInfo iotSensorInfo : statesList) {
                SensorInfo info = new SensorInfo();
                info.setSensorId(iotSensorInfo.sensorId);
                info.setSensorType(iotSensorInfo.sensorType);
                // For type 1 the state comes from callbackNum instead of the entry's own
                // sensorStatus.
                if (1 == iotSensorInfo.sensorType){
                    info.setSensorState(callbackNum);
                }else {
                info.setSensorState(iotSensorInfo.sensorStatus);
                }
                info.setMode(iotSensorInfo.mode);
                // 如果没有名字，设置传感器名称为默认防区名称加编号
                String name = sharedPreferences.getString(iotSensorInfo.sensorId + ":name", null);
                if (name == null) {
                    // Regex for a default name: the defence_area string followed by one or more
                    // digits.
                    String areaDName = getString(R.string.defence_area) + "\\d{1,}";
                    // Scans the cached names of every sensor in this batch for the highest
                    // default-name number. Names assigned earlier in this call are not committed
                    // yet, so they are not seen here, but number still holds the last value used.
                    for (IotSensorInfo iotName : statesList
                            ) {
                        // 找出已有默认名称中的最大编号
                        String areaName = sharedPreferences.getString(iotName.sensorId + ":name", null);
                        if (areaName != null) {
                            if (areaName.matches(areaDName)) {
                                areaName = areaName.replace(getString(R.string.defence_area), "");
                                // 超过9位的编号不解析，编号重新计数
                                if (areaName.length() <= 9) {
                                    // Nine digits at most is 999,999,999, which fits in an int, so
                                    // parseInt cannot overflow here.
                                    number = number > Integer.parseInt(areaName) ? number : Integer.parseInt(areaName);
                                } else {
                                    number = 0;
                                }
                            }
                        }
                    }
                    // Example: cached default names ending in 3 and 5 give number 5, so this
                    // sensor gets 6. A second unnamed sensor in the same batch scans again, keeps
                    // the larger 6, and gets 7.
                    info.setSensorName(getString(R.string.defence_area) + ++number);
                    // 添加传感器名字到 云服务器
                    mPresenter.addDeviceSensor(deviceId, info.getSensorId(),
                            info.getSensorType(), info.getSensorState(), info.getSensorName(),
                            UserInfo.getUserName());
                } else {
                    info.setSensorName(name);
                }

                // 存到SharedPreferences
                editor.putInt(iotSensorInfo.sensorId + ":type", info.getSensorType());
                editor.putString(iotSensorInfo.sensorId + ":name", info.getSensorName());

                // 分配
                switch (iotSensorInfo.sensorType) {
                    case 1:
                        soundSensors.add(info);
                        break;
                    case 2:
                        doorSensors.add(info);
                        break;
                    case 3:
                        infraredSensors.add(info);
                        break;
                    case 4:
                        sosSensors.add(info);
                        break;
                    default:
                        break;
                }
            }
        }

        // 已获取所有设备传感器名称，提交
        editor.commit();

        // 分配完成，设置列表适配器
        SimpleAdapter adapterDoor = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, doorSensors);
        adapterDoor.setViewBinder(this);
        listDoor.setAdapter(adapterDoor);

        SimpleAdapter adapterInfrared = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, infraredSensors);
        adapterInfrared.setViewBinder(this);
        listInfrared.setAdapter(adapterInfrared);

        SimpleAdapter adapterSound = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, soundSensors);
        adapterSound.setViewBinder(this);
        listSound.setAdapter(adapterSound);

        SimpleAdapter adapterSos = (SimpleAdapter) SensorAdapterFactory.createSensorAdapter(this, sosSensors);
        adapterSos.setViewBinder(this);
        listSos.setAdapter(adapterSos);

        // 关闭进度框和超时检测
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
        }

        // 关闭刷新
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reads the device id and an optional "addStatus": "success" or "fail" shows a toast, and any
     * other value shows nothing. onNewIntent also calls this, so a reused instance reloads with
     * the new extras.
     */
    @Override
    protected void getIntentExtras(Intent intent) {
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");

        // 显示添加传感器的结果
        String addStatus = intent.getStringExtra("addStatus");
        if (addStatus != null) {
            if (addStatus.equals("success")) {
                ToastHelper.showToast(AddSensorActivity.this, getResources().getString(R.string.add_sensor_success));
            } else if (addStatus.equals("fail")) {
                ToastHelper.showToast(AddSensorActivity.this, getResources().getString(R.string.add_1_add_fail));
            }
        }

        // 正常初始化原有传感器
        if (intent.getBooleanExtra("showListFromDev", false)) {
            // With "showListFromDev" the lists come from live states via showIotSensorStates;
            // otherwise they come from the stored list via showDevSensorList.
            mPresenter.updateIotSensor(0, 0, null);
        } else {
            mPresenter.fetchDevSensorList(deviceId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_sensor_goscomm;
    }

    /**
     * All four lists share this activity as touch listener and one GestureDetector.
     * currentListIndex tells which offset slot applies.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(getResources().getText(R.string.add_sensor));
        gestureDetector = new GestureDetector(this, this);
        swipeRefreshLayout.setOnRefreshListener(this);
        listDoor.setOnTouchListener(this);
        listInfrared.setOnTouchListener(this);
        listSound.setOnTouchListener(this);
        listSos.setOnTouchListener(this);
        // Every row starts closed.
        scrollOffsets[0] = 0.0f;
        scrollOffsets[1] = 0.0f;
        scrollOffsets[2] = 0.0f;
        scrollOffsets[3] = 0.0f;
    }

    /**
     * Handles a tap on a view whose parent is a row and whose grandparent is a list. The row's
     * child index picks the SensorInfo from the matching list. Views inside none of the four lists
     * are ignored and open no dialog.
     */
    public void itemIvOnclick(View view) {
        int position = 0;
        if (view.getParent().getParent().equals(listDoor)) {
            position = listDoor.indexOfChild((View) view.getParent());
            currentSensor = doorSensors.get(position);
        } else if (view.getParent().getParent().equals(listInfrared)) {
            position = listInfrared.indexOfChild((View) view.getParent());
            currentSensor = infraredSensors.get(position);
        } else if (view.getParent().getParent().equals(listSound)) {
            position = listSound.indexOfChild((View) view.getParent());
            currentSensor = soundSensors.get(position);
        } else if (view.getParent().getParent().equals(listSos)) {
            position = listSos.indexOfChild((View) view.getParent());
            currentSensor = sosSensors.get(position);
        } else {
            return;
        }
        showItemDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only result code 18 for request code 17. onClick starts door, infrared and sos
        // with request code 17, while sound uses startActivity and never returns here. A result
        // with code 18 must carry an Intent, since data is read directly.
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode为18时带回添加结果
        if (resultCode == 18) {
            // 如果是添加传感器的请求码
            if (requestCode == 17) {
                String addStatus = data.getStringExtra("addStatus");
                if (addStatus != null) {
                    if (addStatus.equals("success")) {
                        // After a successful add, live states are requested again so the new
                        // sensor shows up. "addAgain" only shows a toast.
                        mPresenter.updateIotSensor(0, 0, null);
                        ToastHelper.showToast(AddSensorActivity.this, getResources().getString(R.string.add_sensor_success));
                    } else if (addStatus.equals("fail")) {
                        ToastHelper.showToast(AddSensorActivity.this, getResources().getString(R.string.add_1_add_fail));
                    } else if (addStatus.equals("addAgain")) {
                        ToastHelper.showToast(AddSensorActivity.this, getResources().getString(R.string.add_sensor_again));
                    }
                }
            }
        }
    }

    /**
     * 只处理4个传感器的onCheckedChanged事件。
     */
    @Override
    public void onCheckedChanged(SwitchButton swipeButton, boolean isChecked) {
        // The switch sits four levels below its list, and its row is three levels up; the row's
        // child index picks the sensor. Checked maps to state 1 and unchecked to 0.
        SensorInfo item;
        if (swipeButton == null || listDoor == null) {
            return;
        }
        if (swipeButton.getParent().getParent().getParent().getParent().equals(listDoor)) {
            int position = listDoor.indexOfChild((View) swipeButton.getParent().getParent().getParent());
            item = doorSensors.get(position);
            if (!isChecked) {
                item.setSensorState(0);
            } else {
                item.setSensorState(1);
            }
            // Door, infrared and sos send type, id, new state and mode through addIotSensor.
            mPresenter.addIotSensor(0, item.getSensorType(), item.getSensorId(), item.getSensorState(), item.getMode());
        } else if (swipeButton.getParent().getParent().getParent().getParent().equals(listInfrared)) {
            int position = listInfrared.indexOfChild((View) swipeButton.getParent().getParent().getParent());
            item = infraredSensors.get(position);
            if (!isChecked) {
                item.setSensorState(0);
            } else {
                item.setSensorState(1);
            }
            mPresenter.addIotSensor(0, item.getSensorType(), item.getSensorId(), item.getSensorState(), item.getMode());
        } else if (swipeButton.getParent().getParent().getParent().getParent().equals(listSound)) {
            int position = listSound.indexOfChild((View) swipeButton.getParent().getParent().getParent());
            item = soundSensors.get(position);
            if (isChecked) {
                item.setSensorState(1);
            } else {
                item.setSensorState(0);
            }
            // For sound the presenter call is deleteIotSensor with only the new state.
            mPresenter.deleteIotSensor(0, item.getSensorState());
        } else if (swipeButton.getParent().getParent().getParent().getParent().equals(listSos)) {
            int position = listSos.indexOfChild((View) swipeButton.getParent().getParent().getParent());
            item = sosSensors.get(position);
            if (!isChecked) {
                item.setSensorState(0);
            } else {
                item.setSensorState(1);
            }
            mPresenter.addIotSensor(0, item.getSensorType(), item.getSensorId(), item.getSensorState(), item.getMode());
        } else {
            return;
        }
        // 传感器的状态改变则同步到云服务器，不修改名称
        mPresenter.modifyDeviceSensor(deviceId, item.getSensorId(), item.getSensorState(), item.getSensorName(), false);
    }

    /**
     * Each button opens SensorItemActivity for one sensor type. The type codes match the switch in
     * the list callbacks: door 2, infrared 3, sound 1, sos 4.
     */
    @Override
    public void onClick(View v) {
        Intent jumpIntent;
        switch (v.getId()) {
            case R.id.door_sensor:
                jumpIntent = new Intent(this, SensorItemActivity.class);
                jumpIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
                jumpIntent.putExtra("sensorType", 2);
                startActivityForResult(jumpIntent, 17);
                break;
            case R.id.infrared_sensor:
                jumpIntent = new Intent(this, SensorItemActivity.class);
                jumpIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
                jumpIntent.putExtra("sensorType", 3);
                startActivityForResult(jumpIntent, 17);
                break;
            case R.id.sound_sensor:
                jumpIntent = new Intent(this, SensorItemActivity.class);
                jumpIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
                jumpIntent.putExtra("sensorType", 1);
                startActivity(jumpIntent);
                break;
            case R.id.sos_sensor:
                jumpIntent = new Intent(this, SensorItemActivity.class);
                jumpIntent.putExtra("EXTRA_DEVICE_ID", deviceId);
                jumpIntent.putExtra("sensorType", 4);
                startActivityForResult(jumpIntent, 17);
                break;
            default:
                break;
        }
    }

    /**
     * Cancel only closes the rename dialog. Confirm trims the typed name and rejects it if empty
     * or equal to a name in sensorEntities. It then asks the presenter to rename currentSensor
     * with the flag true and shows a progress dialog.
     */
    public void onDialogClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nagetive:
                if (dialog == null) return;
                dialog.dismiss();
                break;
            case R.id.tv_positive:
                String name = ((EditText) v.getRootView().findViewById(R.id.et_address_name)).getText().toString().trim();
                if (name.trim().equals("")) {
                    Toast.makeText(AddSensorActivity.this, getResources().getString(R.string.null_string), Toast.LENGTH_SHORT).show();
                    return;
                }
                // 检查名称是否重复
                if (sensorEntities != null) {
                    for (DevSensor item : sensorEntities
                            ) {
                        // An exact, case-sensitive match against every entry; with no stored list
                        // loaded, no name is rejected here.
                        if (item.name.equals(name)) {
                            Toast.makeText(AddSensorActivity.this, getResources().getString(R.string.name_repeat), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                mPresenter.modifyDeviceSensor(deviceId, currentSensor.getSensorId(), currentSensor.getSensorState(),
                        name, true);

                ProgressBar progressBar = new ProgressBar(this);
                progressBar.setBackground(null);
                progressDialog = new AlertDialog.Builder(this).show();
                progressDialog.setCanceledOnTouchOutside(false);
                // setLayout takes pixels, so the spinner window is 280 by 280 pixels on any screen
                // density.
                progressDialog.getWindow().setLayout(280, 280);
                progressDialog.setContentView(progressBar);
                // If no reload arrives within 6000 ms, UpdateTimeoutTask runs. A reload through
                // showModifySuccess cancels the timer first.
                timeoutTimer = new Timer();
                timeoutTimer.schedule(new UpdateTimeoutTask(this), 6000);

                if (dialog == null) return;
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Records which list was touched and, if a row lies under the finger, its movable layout and
     * delete width. Returning true lets the GestureDetector go on to deliver onScroll for this
     * gesture.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        int n = touchedListView.pointToPosition((int) e.getX(), (int) e.getY());
        View view = touchedListView.getChildAt(n);
        if (touchedListView.equals(listDoor)) {
            currentListIndex = 0;
        } else if (touchedListView.equals(listInfrared)) {
            currentListIndex = 1;
        } else if (touchedListView.equals(listSound)) {
            currentListIndex = 2;
        } else if (touchedListView.equals(listSos)) {
            currentListIndex = 3;
        }
        // With no row under the finger, itemLayout and deleteWidth keep the values from the
        // previous row.
        if (view != null) {
            itemLayout = view.findViewById(R.id.ll_move);
            deleteWidth = view.findViewById(R.id.item_delete).getWidth() - 1;
        }
        return true;
    }

    /**
     * Flings are ignored; onScroll and onTouch alone decide whether a row opens or closes.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * Deletes the sensor whose row holds the tapped view (row two levels up, list three levels
     * up). It shows a progress dialog with a 6000 ms DeleteTimeoutTask, calls querySensorState and
     * deleteDeviceSensor, and removes the sensor's name and type keys from preferences.
     * showDeleteSuccess reloads the list, which closes the dialog and cancels the timer.
     */
    public void onItemDeleteClick(View view) {
        ProgressBar progressBar = new ProgressBar(this);
        progressBar.setBackground(null);
        progressDialog = new AlertDialog.Builder(this).show();
        progressDialog.getWindow().setLayout(280, 280);
        progressDialog.setContentView(progressBar);
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new DeleteTimeoutTask(this), 6000);

        SharedPreferences.Editor editor = getSharedPreferences(deviceId + "iot", Activity.MODE_PRIVATE).edit();

        int position;
        if (view.getParent().getParent().getParent().equals(listDoor)) {
            position = listDoor.indexOfChild((View) view.getParent().getParent());
            mPresenter.querySensorState(0, doorSensors.get(position).getSensorId());
            mPresenter.deleteDeviceSensor(deviceId, doorSensors.get(position).getSensorId());

            editor.remove(doorSensors.get(position).getSensorId() + ":name");
            editor.remove(doorSensors.get(position).getSensorId() + ":type");
        } else if (view.getParent().getParent().getParent().equals(listInfrared)) {
            position = listInfrared.indexOfChild((View) view.getParent().getParent());
            mPresenter.querySensorState(0, infraredSensors.get(position).getSensorId());
            mPresenter.deleteDeviceSensor(deviceId, infraredSensors.get(position).getSensorId());

            editor.remove(infraredSensors.get(position).getSensorId() + ":name");
            editor.remove(infraredSensors.get(position).getSensorId() + ":type");
        } else if (view.getParent().getParent().getParent().equals(listSound)) {
            position = listSound.indexOfChild((View) view.getParent().getParent());

            mPresenter.querySensorState(0, soundSensors.get(position).getSensorId());

            mPresenter.deleteDeviceSensor(deviceId, soundSensors.get(position).getSensorId());

            editor.remove(soundSensors.get(position).getSensorId() + ":name");
            editor.remove(soundSensors.get(position).getSensorId() + ":type");
        } else if (view.getParent().getParent().getParent().equals(listSos)) {
            position = listSos.indexOfChild((View) view.getParent().getParent());
            mPresenter.querySensorState(0, sosSensors.get(position).getSensorId());
            mPresenter.deleteDeviceSensor(deviceId, sosSensors.get(position).getSensorId());

            editor.remove(sosSensors.get(position).getSensorId() + ":name");
            editor.remove(sosSensors.get(position).getSensorId() + ":type");
        } else {
            return;
        }
        // Reached only when the view matched one of the four lists.
        editor.commit();
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent keeps getIntent current before reloading from the new extras.
        setIntent(intent);
        getIntentExtras(intent);
    }

    @Override
    public void onRefresh() {
        // Requests live states again. showIotSensorStates stops the spinner when they arrive, and
        // refreshRunnable runs after four seconds either way.
        mPresenter.updateIotSensor(0, 0, null);
        handler.postDelayed(refreshRunnable, 4000);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is positive for a leftward drag. Example with deleteWidth 199: from offset 0,
        // a 20 px left drag gives 20, which lies in (0, 199], so the row scrolls by 20. A 30 px
        // right drag then gives -10, outside the range, so the change is undone and the row stays
        // at 20. A single step that would overshoot, such as 250 from 0, is also undone entirely
        // rather than clamped.
        scrollOffsets[currentListIndex] += distanceX;
        // 如果处于初始位置，只能向左滑动
        if (scrollOffsets[currentListIndex] <= deleteWidth && scrollOffsets[currentListIndex] > 0.0f) {
            itemLayout.scrollBy((int) distanceX, 0);
        } else {
            scrollOffsets[currentListIndex] -= distanceX;
        }
        // deleteWidth / 2 is integer division, so with 199 the row counts as open once the offset
        // exceeds 99.
        if (scrollOffsets[currentListIndex] > deleteWidth / 2) {
            isItemOpened = true;
        } else {
            isItemOpened = false;
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger.log("NoScrollListView", "onTouch=" + event.getAction());
        // Runs before the GestureDetector. On finger up or cancel, the row snaps open to
        // deleteWidth or back to 0 according to isItemOpened, and the flag is reset.
        touchedListView = (ListView) v;
        // 手指抬起或取消时，根据滑动距离展开或收起删除按钮
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (isItemOpened) {
                isItemOpened = false;
                scrollOffsets[currentListIndex] = deleteWidth;
                itemLayout.scrollTo(deleteWidth, 0);
            } else {
                scrollOffsets[currentListIndex] = 0.0f;
                itemLayout.scrollTo(0, 0);
            }
        }
        // When this returns true, the event does not go on to the ListView's own touch handling.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean setViewValue(View view, Object data, String textRepresentation) {
        // SimpleAdapter calls this for each bound view, and the switch gets this activity as its
        // listener.
        if (view.getId() == R.id.sb_switch) {
            ((SwitchButton) view).setOnCheckedChangeListener(this);
        }
        // Returning false lets SimpleAdapter still apply its default binding to every view,
        // including the switch.
        return false;
    }
}
