/*
 * Turns a face push message, whose url field holds a JSON object, into a FaceRecord with a
 * FaceInfo. Both methods read the same keys; missing ints default to 0, except IsBack, which
 * defaults to 1. Both copy the message's uid, id, tsDisplay and alarmType into the record. They
 * differ only in Relation: parseWithStranger decodes it or puts the localized stranger label in
 * its place, while parse keeps it as received. Any failure is printed, and a record is still
 * returned.
 */
package com.zaldefen.ulifeplus.ui.FaceRecognition;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.session.util.DevLog;

public class PushMessageFaceParser {
    public static FaceRecord parseWithStranger(PushMessage message) {
        FaceRecord record = new FaceRecord();
        try {
            DevLog.log("GsonUtil", message.url);
            JSONObject jsonObject = new JSONObject(message.url);
            int age = jsonObject.optInt("Age");
            String CurUrl = jsonObject.optString("CurUrl");

            String ModeUrl = jsonObject.optString("ModeUrl");
            String Name = jsonObject.optString("Name");
            // A name of "\0" becomes empty; any other name is URL-decoded twice, so "%2541"
            // becomes "%41" and then "A".
            Name = Name.equals("\0") ? "" : URLDecoder.decode(URLDecoder.decode(Name));
            String Relation = jsonObject.optString("Relation");
            // A relation of "\0" is replaced by the stranger string, and any other value is
            // decoded twice like the name.
            if (Relation.equals("\0")) {
                Relation = UlifeplusApp.instance.getResources().getString(R.string.stranger);
            } else {
                Relation = URLDecoder.decode(URLDecoder.decode(Relation));
            }

            int sex = jsonObject.optInt("Sex");
            int CurFaceID = jsonObject.optInt("CurFaceID");
            int Frequency = jsonObject.optInt("Frequency");
            int isBack = jsonObject.optInt("IsBack", 1);


            // Record fields are set only after every JSON read and decode has succeeded, so on
            // failure the returned record holds none of the values from this method.
            record.faceId = message.uid;
            record.rank= message.id;
            record.timestamp= message.tsDisplay;
            record.flag=message.alarmType;


            FaceInfo faceInfo = new FaceInfo();
            faceInfo.faceId = CurFaceID;
            faceInfo.frequency = Frequency;
            faceInfo.isBack = isBack;
            faceInfo.sex = sex;
            faceInfo.name = Name;
            faceInfo.age = age;
            faceInfo.relation = Relation;
            faceInfo.curUrl = CurUrl;
            faceInfo.modeUrl = ModeUrl;
            record.info = faceInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }

    public static FaceRecord parse(PushMessage message) {
        FaceRecord record = new FaceRecord();
        try {
            DevLog.log("GsonUtil", message.url);
            JSONObject jsonObject = new JSONObject(message.url);
            int age = jsonObject.optInt("Age");
            String CurUrl = jsonObject.optString("CurUrl");

            String ModeUrl = jsonObject.optString("ModeUrl");
            String Name = jsonObject.optString("Name");
            Name = Name.equals("\0") ? "" : URLDecoder.decode(URLDecoder.decode(Name));
            // Unlike parseWithStranger, this keeps the relation as received: it is not decoded,
            // and "\0" is not replaced.
            String Relation = jsonObject.optString("Relation");

            int sex = jsonObject.optInt("Sex");
            int CurFaceID = jsonObject.optInt("CurFaceID");
            int Frequency = jsonObject.optInt("Frequency");
            int isBack = jsonObject.optInt("IsBack", 1);


            record.faceId = message.uid;
            record.rank= message.id;
            record.timestamp= message.tsDisplay;
            record.flag=message.alarmType;


            FaceInfo faceInfo = new FaceInfo();
            faceInfo.faceId = CurFaceID;
            faceInfo.frequency = Frequency;
            faceInfo.isBack = isBack;
            faceInfo.sex = sex;
            faceInfo.name = Name;
            faceInfo.age = age;
            faceInfo.relation = Relation;
            faceInfo.curUrl = CurUrl;
            faceInfo.modeUrl = ModeUrl;
            record.info = faceInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return record;
    }
}
