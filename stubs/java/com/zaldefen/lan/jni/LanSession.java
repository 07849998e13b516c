// Stand-in for the LanSDK library's session (no native code): direct LAN commands go to the standin.StandInDevice of the same UID; 0 is success, negative values are errors.
package com.zaldefen.lan.jni;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldefen.lan.entity.DataCarrier;
import com.zaldefen.lan.entity.DeviceAttr;
import com.zaldefen.lan.entity.Temp;

import standin.StandInCameras;
import standin.StandInDevice;

public class LanSession {
    private final String devId;

    public LanSession(String devId) {
        this.devId = devId;
    }

    /**
     * Nothing to load or log without the native library.
     */
    public static void NativeInit(boolean debugMode) {
    }

    private StandInDevice device() {
        return StandInDevice.get(devId);
    }

    private JsonObject call(int channel, String cmd, Object... args) {
        StandInDevice.Reply reply = device().handle(null, channel, cmd, new Gson().toJson(args));
        return reply.code != 0 ? null : reply.body == null ? new JsonObject() : JsonParser.parseString(reply.body).getAsJsonObject();
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** The command channel: 0 while the camera answers on the LAN, -1 otherwise. */
    public int checkAmChannel() {
        return device() != null ? 0 : -1;
    }

    public int checkPmChannel() {
        return checkAmChannel();
    }

    public int NativeGetDevAttr(int channel, DeviceAttr attr) {
        JsonObject reply = call(channel, "getDevInfo");
        if (reply == null) {
            return -1;
        }
        JsonObject info = reply.getAsJsonObject("devInfo");
        StandInCameras.Camera camera = StandInCameras.find(devId);
        attr.devName = camera.name;
        attr.devId = devId;
        attr.devType = String.valueOf(camera.deviceType);
        attr.fw = text(info, "systemVersion");
        attr.hw = text(info, "deviceModel");
        attr.wifiMac = "";
        attr.lineMac = "";
        attr.recordDuration = "";
        attr.apSsid = "";
        attr.apPsw = "";
        return 0;
    }

    public int NativeGetTemp(int channel, Temp temp) {
        JsonObject reply = call(channel, "getDevTemperature");
        if (reply == null) {
            return -1;
        }
        JsonObject info = reply.getAsJsonObject("tempInfo");
        temp.curTemp = info.get("temperature").getAsString();
        String humidity = StandInCameras.find(devId).get("humidity");
        temp.curHum = humidity == null ? "" : humidity;
        temp.curtime = (int) (System.currentTimeMillis() / 1000);
        temp.tempType = info.get("unit").getAsInt();
        return 0;
    }

    /** Negative when the camera has no brightness setting. */
    public int NativeGetVideoBrightness(int channel) {
        return StandInCameras.find(devId).getInt("brightness", -1);
    }

    /**
     * Talk audio is accepted while the camera answers; no reply comes for it.
     */
    public int NativeSendSpeakData(int channel, byte[] data, int length) {
        return checkAmChannel();
    }

    /** The request is {"cmd": name, "args": [...]}; the reply body comes back in out. */
    public int NativeTransmit(int channel, String request, DataCarrier out) {
        JsonObject req = JsonParser.parseString(request).getAsJsonObject();
        StandInDevice.Reply reply = device().handle(null, channel, req.get("cmd").getAsString(),
                req.has("args") ? req.get("args").toString() : "[]");
        out.strData = reply.body;
        return reply.code;
    }

    /** Sends the Wi-Fi the camera is to join. */
    public int setDeviceWifi(String ssid, String password, int mode) {
        return device().handle(null, 0, "setWifiInfo", new Gson().toJson(new Object[]{ssid, password, mode})).code;
    }
}
