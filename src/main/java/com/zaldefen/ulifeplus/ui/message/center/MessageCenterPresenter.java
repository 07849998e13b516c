/*
 * Holds the messages shown in the message center and turns data-module events into view updates.
 * requestMessages asks the data module for all push messages. The query result, and later add and
 * update events, are filtered by the optional device id and channel, turned by toMessageData into
 * display rows with an icon and a formatted time, and stored in messages. Selection flags live on
 * each row. Deletions remove rows from messages first and then ask the data module to delete the
 * underlying push messages. Most reads and writes of messages synchronize on the list itself.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.text.TextUtils;
import android.view.View;

import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.event.AddPushMsgEvent;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.QueryAllPushMsgEvent;
import com.zaldefen.ulifeplus.push.event.UpdatePushMsgEvent;
import com.zaldefen.ulifeplus.device.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.NotificationHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> implements MessageCenterPresenterContract {

    private final String tag = "MessageCenterPresenter";

    /**
     * Display rows in on-screen order; indexes here are the positions passed to updateItem and
     * removeItem.
     */
    private List<MessageData> messages = new ArrayList<>();

    /**
     * Renders tsDisplay, taken as milliseconds since the epoch, in the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Picks an icon from alarmType. Codes not listed get the motion icon, while 20 and 51 keep the
     * initial low-battery icon. Code 0 is rewritten to 1 on the passed message itself, so the
     * caller's PushMessage is changed.
     */
    private MessageData toMessageData(PushMessage pushMessage) {
        int resId = R.drawable.icon_low_battery;
        switch (pushMessage.alarmType) {
            case 0:
                pushMessage.alarmType = 1;
                resId = R.drawable.icon_motion_;
                break;
            case 2:
            case 3:
                resId = R.drawable.icon_iot_sensor_pir;
                break;
            case 4:
                resId = R.drawable.message_type3_image;
                break;
            case 6:
                resId = R.drawable.temp_lower_limit;
                break;
            case 7:
                resId = R.drawable.temp_upper_limit;
                break;
            case 8:
            case 9:
                resId = R.drawable.ic_setting_humidity;
                break;
            case 10:
            case 11:
                resId = R.drawable.ic_setting_wbgt;
                break;
            case 20:
            case 51:
                // keeps the low battery icon
                break;
            case 22:
                resId = R.drawable.icon_bell_ring;
                break;
            case 52:
            case 53:
            case 54:
            case 56:
            case 57:
            case 59:
                resId = R.drawable.icon_motion_;
                // for sensor alarms the url field carries the sensor type
                String sensorType = pushMessage.url;
                if (sensorType != null) {
                    // For example, alarmType 52 with url "2" gives the door-open icon. Type 56
                    // with url "2" keeps the motion icon because the inner switch has no case for
                    // it. A non-numeric url throws inside the try and is caught, also keeping the
                    // motion icon.
                    try {
                        int sensorTypeId = Integer.parseInt(sensorType);
                        if (sensorTypeId == 2) {
                            switch (pushMessage.alarmType) {
                                case 52:
                                    resId = R.drawable.icon_iot_sensor_door_open;
                                    break;
                                case 53:
                                    resId = R.drawable.icon_iot_sensor_door_close;
                                    break;
                                case 54:
                                    resId = R.drawable.icon_iot_sensor_door_break;
                                    break;
                            }
                        } else if (sensorTypeId == 3) {
                            resId = R.drawable.icon_iot_sensor_pir;
                        } else if (sensorTypeId == 1) {
                            resId = R.drawable.icon_iot_sensor_alarm;
                        } else if (sensorTypeId == 4) {
                            resId = R.drawable.icon_iot_sensor_sos;
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 1000:
            case 1001:
                resId = R.drawable.icon_cloud_setting;
                break;
            case 1002:
                resId = R.drawable.address_book;
                break;
            default:
                resId = R.drawable.icon_motion_;
                break;
        }
        MessageData messageData = new MessageData();
        messageData.setPushMessage(pushMessage);
        messageData.setMessageTypeDrawableId(resId);
        messageData.setTimestamp(dateFormat.format(new Date(pushMessage.tsDisplay)));
        messageData.setSelected(false);
        // Unread messages show the unread marker; read ones hide it.
        messageData.setMessageIsReadImageVisible(pushMessage.isRead ? View.INVISIBLE : View.VISIBLE);
        return messageData;
    }

    /**
     * Bounds-checked lookup: any out-of-range index, including the negative result of a failed
     * binary search, yields null.
     */
    private MessageData getMessageData(int position) {
        if (position >= 0 && position < messages.size()) {
            return messages.get(position);
        } else {
            return null;
        }
    }

    /**
     * The flag and marker are changed, and the row is updated, only if the message was unread. The
     * message is returned in both cases, or null for an invalid position. The payload is the new
     * marker visibility, so the row can be rebound partially.
     */
    private PushMessage markAsRead(int position) {
        MessageData messageData = getMessageData(position);
        if (messageData != null) {
            PushMessage pushMessage = messageData.getPushMessage();
            Logger.log(tag, "setItemReadStatus >>> pushMessage=" + pushMessage);
            if (!pushMessage.isRead) {
                pushMessage.isRead = true;
                messageData.setMessageIsReadImageVisible(View.INVISIBLE);
                if (mView != null) {
                    mView.updateItem(position, messageData.getMessageIsReadImageVisible());
                }
            }
            return pushMessage;
        }
        return null;
    }

    @Override
    public void OnPlatformEvent(PlatResult result) {
        // Only device-list results are handled: a missing or empty device list shows the no-device
        // placeholder.
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        if (PlatResult.PlatCmd.getDeviceList == cmd) {
            List<Device> devices = DeviceManager.getInstance().getDevices();
            boolean isEmpty = devices == null || devices.size() == 0;
            mView.setDeleteEnabled(isEmpty);
        }
    }

    @Override
    public void onDevEvent(String uid, DevResult result) {

    }

    /**
     * Removes the row, resets the notification count for its device, deletes the message in the
     * data module and removes the row from the view, all under the list lock so the index stays
     * valid throughout.
     */
    public void deletePushMessage(int position) {
        synchronized (messages) {
            Logger.log(tag, "deletePushMsg >>> position=" + position);
            MessageData messageData = messages.remove(position);
            PushMessage pushMessage = messageData.getPushMessage();
            NotificationHelper instance = NotificationHelper.getInstance();
            instance.updateCount(pushMessage.uid, 0);
            mDataModule.deletePushMsg(pushMessage);
            mView.removeItem(position);
        }
    }

    /**
     * Adds matching messages to the current list, re-sorts it with MessageData's own ordering and
     * pushes it to the view. A null or empty input still refreshes the view and the empty state,
     * and dismisses loading. The device filter applies only when both mDeviceId and the message
     * uid are non-empty. The channel filter applies only when mDevChn is 0 or more, so with -1
     * every channel passes.
     */
    protected synchronized void setMessages(List<PushMessage> messageList) {
        synchronized (messages) {
            if (messageList != null && messageList.size() > 0) {
                for (PushMessage pushMessage : messageList) {
                    if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(pushMessage.uid)) {
                        if (!mDeviceId.equals(pushMessage.uid)) {
                            continue;
                        }
                    }
                    if (mDevChn > -1 && mDevChn != pushMessage.channel) {
                        continue;
                    }
                    messages.add(toMessageData(pushMessage));
                }
                Collections.sort(messages);
            }
            Logger.log(tag, "deletePushMsg >>> mMessagesDataList.size()=" + messages.size());
            mView.showMessages(messages);
            mView.setEditMode(messages.size() == 0);
            dismissLoading();
        }
    }

    /**
     * When isNeedNotify is false, the flags change without a full refresh; quitEditMode relies on
     * this.
     */
    public void setAllSelected(boolean isSelected, boolean isNeedNotify) {
        Logger.log(tag, "setAllItemSelectStatus >>> mMessagesDataList.size()=" + messages.size());
        synchronized (messages) {
            for (int i = 0; i < messages.size(); i++) {
                messages.get(i).setSelected(isSelected);
            }
            if (isNeedNotify) {
                mView.showEmpty();
            }
        }
    }

    /**
     * The payload is the new selected flag, used for a partial row update; invalid positions are
     * ignored.
     */
    public void toggleSelected(int position) {
        synchronized (messages) {
            Logger.log(tag, "setItemSelectStatus >>> position=" + position);
            MessageData messageData = getMessageData(position);
            if (messageData != null) {
                messageData.setSelected(!messageData.isSelected());
                if (mView != null) {
                    mView.updateItem(position, messageData.isSelected());
                }
            }
        }
    }

    /**
     * The view is not touched here; it is updated when the data module reports deletePushMsgList.
     */
    public void deleteSelected() {
        synchronized (messages) {
            List<PushMessage> deleteList = new ArrayList<>();
            Logger.log(tag, "deleteSelectedPushMsg >>> mMessagesDataList.size()=" + messages.size());
            // The loop walks from the end so that each removal cannot shift rows not yet visited.
            // With rows 1 and 3 of 5 selected, row 3 is removed first, and row 1 is still at index
            // 1.
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).isSelected()) {
                    MessageData messageData = messages.remove(i);
                    PushMessage pushMessage = messageData.getPushMessage();
                    NotificationHelper.getInstance().updateCount(pushMessage.uid, 0);
                    deleteList.add(pushMessage);
                }
            }
            Logger.log(tag, "deleteSelectedPushMsg >>> list.size()=" + deleteList.size());
            mDataModule.deletePushMsgList(deleteList);
        }
    }

    public boolean hasSelected() {
        synchronized (messages) {
            if (messages.size() == 0) {
                return false;
            }
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).isSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the edit button and requests messages only when devices exist; otherwise it shows the
     * no-device placeholder and requests nothing.
     */
    public void loadDevices() {
        List<Device> devices = DeviceManager.getInstance().getDevices();
        if (devices != null && devices.size() > 0) {
            mView.setSelectAllChecked(true);
            mView.setDeleteEnabled(false);
            requestMessages();
        } else {
            mView.setDeleteEnabled(true);
            mView.setSelectAllChecked(false);
        }
    }

    /**
     * An empty list counts as not all selected.
     */
    public boolean isAllSelected() {
        synchronized (messages) {
            if (messages.size() == 0) {
                return false;
            }
            for (int i = 0; i < messages.size(); i++) {
                if (!messages.get(i).isSelected()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The loading indicator is dismissed in setMessages or when an error event arrives.
     */
    public void requestMessages() {
        showLoaing();
        mDataModule.queryForAllPushMsg();
    }

    @Override
    public void onDataEvent(PushMsgEvent event) {
        super.onDataEvent(event);
        Logger.log(tag, "onDataEvent >>> dataResult.getCmd()=" + event.getOperation());
        int requestId = event.getRequestId();
        // A request id of 0 is treated as success; any other value is passed to ErrorMessages and
        // shown as a toast.
        if (requestId == 0) {
            switch (event.getOperation()) {
                case queryForAllPushMsg:
                    QueryAllPushMsgEvent pushMsgEvent = (QueryAllPushMsgEvent) event;
                    List<PushMessage> pushMessages = pushMsgEvent.getMessages();
                    setMessages(pushMessages);
                    break;
                case deletePushMsgList:
                    // The rows were already removed in deleteSelected, so this only leaves edit
                    // mode and refreshes the empty state.
                    mView.quitEditMode();
                    mView.setEditMode(this.messages.size() == 0);
                    break;
                case updatePushMsg:
                    UpdatePushMsgEvent updatePushMsgEvent = (UpdatePushMsgEvent) event;
                    // Update events with isEnabled set are ignored.
                    if (updatePushMsgEvent.isEnabled()) {
                        return;
                    }

                    synchronized (messages) {
                        PushMessage pushMessage = updatePushMsgEvent.getMessage();
                        if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(pushMessage.uid)) {
                            if (!mDeviceId.equals(pushMessage.uid)) {
                                return;
                            }
                        }
                        if (mDevChn > -1 && mDevChn != pushMessage.channel) {
                            return;
                        }
                        MessageData messageData = toMessageData(pushMessage);
                        // Looks up the row with MessageIdComparator. When no row matches,
                        // binarySearch returns a negative value, so markAsRead finds nothing and
                        // changes nothing.
                        int position = Collections.binarySearch(messages, messageData, new MessageIdComparator(this));
                        Logger.log(tag, "onDataEvent >>> updatePushMsg >>> position=" + position);
                        markAsRead(position);
                        break;
                    }
                case addPushMsg:
                    synchronized (messages) {
                        PushMessage pushMessage = ((AddPushMsgEvent) event).getMessage();
                        Logger.log(tag, "onDataEvent >>> addPushMsg 000 " +
                                " >>> mDevChn=" + mDevChn +
                                " >>> mDeviceId=" + mDeviceId +
                                " >>> pushMessage=" + pushMessage);
                        if (!TextUtils.isEmpty(mDeviceId) && !TextUtils.isEmpty(pushMessage.uid)) {
                            if (!mDeviceId.equals(pushMessage.uid)) {
                                return;
                            }
                        }
                        if (mDevChn > -1 && mDevChn != pushMessage.channel) {
                            return;
                        }
                        Logger.log(tag, "onDataEvent >>> addPushMsg 111 " +
                                " >>> mMessagesDataList.size()=" + messages.size());
                        // New pushes go to the top; showSelectedCount(0) then refreshes the
                        // adapter and scrolls to the first row.
                        messages.add(0, toMessageData(pushMessage));
                        Logger.log(tag, "onDataEvent >>> addPushMsg 222" +
                                " >>> mMessagesDataList.size()=" + messages.size());
                        mView.showSelectedCount(0);
                        mView.setEditMode(messages.size() == 0);
                        Logger.log(tag, "onDataEvent >>> addPushMsg 333" +
                                " >>> mMessagesDataList.size()=" + messages.size());
                        break;
                    }
            }
        } else {
            showToast(ErrorMessages.getErrorMessage(requestId));
            dismissLoading();
        }
    }
}
