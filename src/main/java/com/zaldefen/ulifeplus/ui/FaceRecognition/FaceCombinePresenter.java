/*
 * Turns relation-list and face-list responses into a String array and FaceRecord lists for
 * FaceCombineView. Relation names are requested from the device module. When a relation list
 * arrives, from the platform or from the device, a first face load of 20 records from offset 0
 * starts. loadFilteredFaces saves the requested relation in lastRelation, and platform face
 * entries are tagged with that value. Push-message queries go through the data module and come
 * back in onDataEvent.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.obravia.platform.api.entity.EveryBodyInfo;
import com.obravia.platform.api.result.GetEveryBodyResult;
import com.obravia.platform.api.result.GetRelationListResult;
import com.obravia.platform.api.result.PlatResult;
import com.obravia.platform.device.result.AiGetEveryBodyResult;
import com.obravia.platform.device.result.AiGetRelationListResult;
import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.base.BasePresenter;
import com.zaldefen.ulifeplus.push.event.PushMsgEvent;
import com.zaldefen.ulifeplus.push.event.QueryAllPushMsgEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.util.ErrorMessages;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads relation names and face records for the combine screen, from either the platform or the
 * device module, and passes them to FaceCombineView.
 */
public class FaceCombinePresenter extends BasePresenter<FaceCombineView> implements FaceRecordViewContract {
    /**
     * Overwritten by every loadFilteredFaces call and read only when building platform face
     * results.
     */
    String lastRelation;
    @Override
    public void OnPlatformEvent(PlatResult result) {
        PlatResult.PlatCmd cmd = result.getPlatCmd();
        int code = result.getResponseCode();
        dismissLoading();
        if (cmd == PlatResult.PlatCmd.getRelationList) {
            if (code == 0) {
                GetRelationListResult res = (GetRelationListResult) result;
                if (res.relation != null) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < res.relation.length; i++) {
                        // Names are URL-decoded before they are compared, so "Uncle+Tom" becomes
                        // "Uncle Tom". Entries equal to the localized stranger label are dropped.
                        String defaultRelation = mActivity.getString(R.string.stranger);
                        String relation = URLDecoder.decode(res.relation[i]);
                        if (!defaultRelation.equals(relation)){
                            list.add(relation);
                        }
                    }
                    String[] relations = new String[list.size()];
                    list.toArray(relations);
                    mView.showPersonNames(relations);
                    // Loads faces for the first remaining name with no day limit (-1), skip 0 and
                    // limit 20, but only if a name is left after filtering.
                    if (relations.length > 0) {
                        loadFilteredFaces(mDeviceId, relations[0], -1, 0, 20);
                    }
                }
            }
        } else if (cmd == PlatResult.PlatCmd.getEveryBody) {
            if (code == 0) {
                GetEveryBodyResult res = (GetEveryBodyResult) result;
                List<EveryBodyInfo> list = res.list;
                List<FaceRecord> records = new ArrayList<>();

                // A null or empty list still reaches the view as an empty list, so the shown
                // records are cleared.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EveryBodyInfo entity = list.get(i);
                        FaceRecord record = new FaceRecord();
                        FaceInfo face = new FaceInfo();

                        // The record's faceId takes the device id, and the entry's own face id
                        // goes to face.faceId.
                        record.faceId = mDeviceId;
                        face.faceId = entity.faceId;
                        face.curUrl = entity.curUrl;
                        face.modeUrl = entity.modeUrl;
                        face.relation = lastRelation;
                        face.age = entity.age;
                        face.sex = entity.sex;
                        face.isBack = entity.isBack;
                        face.frequency = entity.frequency;
                        record.lastTime = entity.lastTime;
                        // Unlike the device path, platform names arrive URL-encoded and are
                        // decoded here.
                        face.name = URLDecoder.decode(entity.name);

                        record.info = face;
                        records.add(record);
                    }
                }
                mView.showFaceRecords(records);
            }

        } else {
            showToast(ErrorMessages.getMessage(code));
        }
    }

    /**
     * The answer comes back as aiGetRelationList in onDevEvent.
     */
    public void mGetRelationList(String deviceId) {
        mDevModule.aiGetRelationList(0);
    }

    /**
     * Shows the loading indicator, which the face-list handlers dismiss. The relation is saved
     * before the request so that the platform reply can be tagged with it.
     */
    public void loadFilteredFaces(String deviceId, String relation, int day, int skip, int limit) {
        showLoaing();
        lastRelation = relation;
        mDevModule.sendStringCommandWithRange(0, relation, day, skip, limit);
    }

    /**
     * The result arrives in onDataEvent under request id 0.
     */
    public void loadPushMessages() {
        showLoaing();
        mDataModule.queryForAllPushMsg();
    }

    @Override
    public void onDataEvent(PushMsgEvent event) {
        super.onDataEvent(event);
        event.getOperation();
        // Only request id 0, the id used by the push-message query, is handled here.
        if (event.getRequestId() == 0) {
            switch (event.getOperation()) {
                case queryForAllPushMsg:
                    dismissLoading();
                    QueryAllPushMsgEvent e = (QueryAllPushMsgEvent) event;
                    List<PushMessage> list = e.getMessages();
                    mView.showPushMessages(list);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDevEvent(String devId, DevResult result) {
        DevResult.DevCmd cmd = result.getDevCmd();
        switch (cmd) {
            // This branch does not dismiss loading. If the list is not empty, it starts an
            // unfiltered load ("" relation, day -1), unlike the platform path, which loads the
            // first relation.
            case aiGetRelationList:
                int code = result.getResponseCode();
                if (code == 0) {
                    AiGetRelationListResult res = (AiGetRelationListResult) result;
                    List<String> nameList = res.Relations;
                    if (nameList != null) {
                        String[] name = new String[nameList.size()];
                        nameList.toArray(name);
                        mView.showPersonNames(name);
                        if (name.length > 0) {
                            loadFilteredFaces(mDeviceId, "", -1, 0, 20);
                        }
                    }
                }
                break;
            case aiGetEveryBody:
                code = result.getResponseCode();
                dismissLoading();
                if (code == 0) {
                    AiGetEveryBodyResult res = (AiGetEveryBodyResult) result;
                    List<FaceRecord> records = new ArrayList<>();

                    // An empty body list returns before the view is called, so the previous
                    // records stay on screen. Loading has already been dismissed above.
                    if (res.aiBody.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < res.aiBody.size(); i++) {
                        FaceRecord record = new FaceRecord();
                        FaceInfo face = new FaceInfo();
                        AiGetEveryBodyResult.AiBody bodyInfo = res.aiBody.get(i);

                        face.age = bodyInfo.Age;
                        face.curUrl = bodyInfo.CurUrl;
                        face.modeUrl = bodyInfo.ModeUrl;
                        face.frequency = bodyInfo.Frequency;
                        face.name = bodyInfo.Name;
                        face.sex = bodyInfo.Sex;
                        face.isBack = bodyInfo.IsBack;
                        // Device entries carry their own relation and name, so neither
                        // lastRelation nor URL decoding is used here.
                        face.relation = bodyInfo.Relation;
                        face.faceId = bodyInfo.FaceID;

                        record.info = face;
                        record.lastTime = bodyInfo.LastTime;

                        records.add(record);
                    }

                    mView.showFaceRecords(records);
                }
                break;
            default:
                break;
        }

    }

}
