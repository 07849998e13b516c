/*
 * Fetches face records, relation lists and push messages and reshapes them for FaceRecordView.
 * Requests go out through PlatModule, mDevModule and mDataModule. The answers come back through
 * OnPlatformEvent, onDevEvent and onDataEvent, which turn them into FaceRecord lists or string
 * arrays and call the view. State set at request time carries over to the answer: loadFaces stores
 * the relation and raises awaitingFaceList, and deleteFace stores the row position that a
 * successful delete reply removes.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.obravia.platform.api.result.GetEveryBodyResult;
import com.obravia.platform.api.result.GetRelationListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.api.result.PlatResult.PlatCmd;
import com.obravia.platform.device.result.AiGetEveryBodyResult;
import com.obravia.platform.device.result.AiGetEveryBodyResult.AiBody;
import com.obravia.platform.device.result.AiGetRelationListResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.push.PlatModule;
import com.zaldefen.ulifeplus.push.event.AddPushMsgEvent;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.QueryAllPushMsgEvent;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import com.obravia.platform.api.entity.EveryBodyInfo;
import app.device.session.util.DevLog;

public class FaceRecordPresenter extends BasePresenter<FaceRecordView> implements FaceRecordPresenterContract {

    /**
     * This is the relation filter from the latest loadFaces, and OnPlatformEvent writes it into
     * every face it builds in place of a value per face.
     */
    String relation;
    /**
     * Only one position is held, so a second deleteFace before the first reply replaces it.
     */
    private int deletePosition;
    /**
     * Set by loadFaces and cleared by the first getEveryBody platform reply, so replies nobody
     * asked for and repeated replies are ignored.
     */
    boolean awaitingFaceList;

    public FaceRecordPresenter() {
    }

    @Override
    public void OnPlatformEvent(PlatResult param) {
        PlatCmd cmd = param.getPlatCmd();
        int code = param.getResponseCode();
        // Every platform reply, whatever its command, ends the loading indicator first.
        dismissLoading();
        if (cmd == PlatCmd.getRelationList) {
            if (code == 0) {
                GetRelationListResult result = (GetRelationListResult) param;
                if (result.relation != null) {
                    List<String> list = new ArrayList<>();
                    // Each relation is URL-decoded, and the one equal to the localized stranger
                    // string is dropped; for example, decoded {"Family", "Friend", stranger}
                    // yields {"Family", "Friend"}.
                    for (int i = 0; i < result.relation.length; i++) {
                        String strangerRelation = mActivity.getString(R.string.stranger);
                        String decode = URLDecoder.decode(result.relation[i]);
                        if (!strangerRelation.equals(decode)) {
                            list.add(decode);
                        }
                    }
                    // A null relation array leaves the view untouched, while an array holding only
                    // the stranger entry shows an empty one.
                    String[] relations = new String[list.size()];
                    list.toArray(relations);
                    mView.showRelations(relations);
                }
            }
        } else if (cmd == PlatCmd.getEveryBody) {
            if (!awaitingFaceList) {
                return;
            }
            // The flag is cleared before the code check, so a failed reply also ends the wait.
            awaitingFaceList = false;
            if (code == 0) {
                List<EveryBodyInfo> body = ((GetEveryBodyResult) param).list;
                List<FaceRecord> faceInfoList = new ArrayList<>();
                // A null list still reaches showFaces, as an empty list.
                if (body != null) {
                    //转换数据
                    for (int i = 0; i < body.size(); i++) {
                        EveryBodyInfo record = body.get(i);
                        FaceRecord faceRecord = new FaceRecord();
                        FaceInfo info = new FaceInfo();
                        // faceRecord.faceId carries the device id, while info.faceId keeps the
                        // face's own id, which DeleteMenuItemClickListener later passes to
                        // deleteFace.
                        faceRecord.faceId = mDeviceId;
                        info.faceId = record.faceId;
                        info.modeUrl = record.modeUrl;
                        info.curUrl = record.curUrl;
                        info.relation = relation;
                        info.age = record.age;
                        info.sex = record.sex;
                        info.isBack = record.isBack;
                        info.frequency = record.frequency;


                        faceRecord.lastTime = record.lastTime;
                        String name = record.name;
                        // Names arrive URL-encoded and are decoded once here; for example,
                        // "Front%20door" becomes "Front door".
                        name = URLDecoder.decode(name);
                        info.name = name;
                        faceRecord.info = info;


                        faceInfoList.add(faceRecord);
                    }
                }
                mView.showFaces(faceInfoList);
            } else {
                showToast(ErrorMessages.getMessage(code));
            }

        } else if (cmd == PlatCmd.deleteFace) {

            if (code == 0) {
                // The reply carries no position, so the stored deletePosition picks the row.
                mView.removeFace(deletePosition);
            }

        }
    }


    /**
     * Shows loading and stores the row before sending, and the aiID goes to setDeviceOption
     * together with the device id. Either delete reply handler, deleteFace or aiDeleteFace, then
     * removes this row.
     */
    public void deleteFace(int position, int aiID) {
        showLoaing();
        deletePosition = position;
        PlatModule.getInstance().setDeviceOption(mDeviceId, aiID);
    }

    public void savePushMessage(PushMessage message) {
        mDataModule.savePushMsg(message, false);
    }

    public void requestRelations(String deviceId) {
        mDevModule.aiGetRelationList(0);
    }

    /**
     * Must run before a getEveryBody platform reply can be applied, because it stores the relation
     * stamped onto each face and sets awaitingFaceList. The day, page and num values go to the
     * device range command.
     */
    public void loadFaces(String deviceId, String relation, int day, int page, int num) {
        showLoaing();
        this.relation = relation;
        awaitingFaceList = true;
        mDevModule.sendStringCommandWithRange(0, relation, day, page, num);
    }

    /**
     * Push messages, newest first; the whole list is replaced on a full query, and each added
     * message is put in front.
     */
    public List<PushMessage> pushMessages = new ArrayList<>();

    /**
     * 查询消息
     */
    public void queryPushMessages() {
        showLoaing();
        mDataModule.queryForAllPushMsg();
    }

    @Override
    public void onDataEvent(PushMsgEvent event) {
        super.onDataEvent(event);
        PushMsgEvent.Operation operation = event.getOperation();
        // The request id serves as the error code here: 0 takes the success branch, and any other
        // value shows its message and stops loading.
        int errorCode = event.getRequestId();
        if (errorCode == 0) {
            switch (event.getOperation()) {
                case queryForAllPushMsg:
                    dismissLoading();
                    // clear() empties the list object last handed to showPushMessages, before the
                    // field switches to the newly queried list.
                    pushMessages.clear();
                    pushMessages = ((QueryAllPushMsgEvent) event).getMessages();
                    mView.showPushMessages(pushMessages);
                    break;
                case addPushMsg:
                    if (pushMessages != null) {
                        // New messages go to index 0, which keeps the list newest first; the lock
                        // is on the list object itself.
                        synchronized (pushMessages) {
                            PushMessage message = ((AddPushMsgEvent) event).getMessage();
                            pushMessages.add(0, message);
                        }

                        PushMessage message = ((AddPushMsgEvent) event).getMessage();
                        DevLog.log("AIRecord", message.toString());
                        if (message.alarmType == 1002) {
                            PushMessageFaceParser.parse(message);


                        }
                    }
                    break;
                case updatePushMsg:
                    // An update triggers a full re-query, which then refreshes the view through
                    // the queryForAllPushMsg case.
                    queryPushMessages();
                    break;
                case deletePushMsg:
                    // Like the face deletes, this removes the row stored by the last deleteFace.
                    mView.removeFace(deletePosition);
                    break;

            }
        } else {
            showToast(ErrorMessages.getMessage(errorCode));
            dismissLoading();
        }


    }

    @Override
    public void onDevEvent(String uid, DevResult param) {
        DevResult.DevCmd devCmd = param.getDevCmd();
        int errorCode = param.getResponseCode();
        switch (devCmd) {
            // Device replies skip the awaitingFaceList check that the platform path makes.
            case aiGetEveryBody: {
                if (errorCode == 0) {
                    AiGetEveryBodyResult result = (AiGetEveryBodyResult) param;
                    List<FaceRecord> faceRecordList = new ArrayList<>();
                    // An empty list returns before showFaces, so the view keeps what it showed
                    // before.
                    if (result.aiBody.size() == 0) {
                        dismissLoading();
                        return;
                    }

                    for (int i = 0; i < result.aiBody.size(); i++) {
                        FaceRecord record = new FaceRecord();
                        FaceInfo info = new FaceInfo();
                        AiBody body = result.aiBody.get(i);
                        // Device fields are copied as received, with no URL decoding, and the
                        // relation comes from each face rather than from the filter.
                        info.age = body.Age;
                        info.curUrl = body.CurUrl;
                        info.modeUrl = body.ModeUrl;
                        info.frequency = body.Frequency;
                        info.name = body.Name;
                        info.sex = body.Sex;
                        info.isBack = body.IsBack;
                        info.relation = body.Relation;
                        info.faceId = body.FaceID;
                        record.info = info;
                        record.lastTime = body.LastTime;
                        faceRecordList.add(record);
                    }
                    mView.showFaces(faceRecordList);
                    dismissLoading();
                } else {
                    // A failed device query only hides loading; no message is shown.
                    dismissLoading();
                }
                break;
            }

            case aiGetRelationList:

                if (errorCode == 0) {
                    AiGetRelationListResult result = (AiGetRelationListResult) param;
                    // Unlike the platform relation list, these are neither decoded nor filtered
                    // for the stranger entry.
                    List<String> relations = result.Relations;
                    if (relations != null) {
                        String[] relationArray = new String[relations.size()];
                        relations.toArray(relationArray);
                        mView.showRelations(relationArray);
                    }
                }
                break;
            case aiDeleteFace:
                if (errorCode == 0) {
                    mView.removeFace(deletePosition);
                }
                break;

        }

    }
}
