// Stand-in for the camera SDK's LAN scan (no native code): a stand-in camera (standin.StandInDevice) is found on the LAN when it is wired (no Wi-Fi list) or its Wi-Fi (or its own hotspot) is the phone's; its bind flag is the platform stand-in's bind status.
package android.goscam.net;

import android.app.ActivityThread;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zaldefen.lan.LanDevice;

import standin.PlatformServer;
import standin.StandInDevice;

public class LanScan {
    private static final LanScan INSTANCE = new LanScan();

    public static LanScan getInstance() {
        return INSTANCE;
    }

    /** No licence check: adds no key and records nothing. */
    public static void checkValidApp(Context context) {
    }

    /** The camera with this UID if it answers on the LAN, else null. */
    public LanDevice search(String uid) {
        StandInDevice camera = StandInDevice.get(uid);
        WifiManager wifi = (WifiManager) ActivityThread.currentApplication().getSystemService(Context.WIFI_SERVICE);
        String phone = wifi.getConnectionInfo().getSSID().replace("\"", "");
        // the phone's network is the camera's Wi-Fi or the camera's own hotspot ("VR-" and UID characters 8-23)
        if (camera == null || !camera.setting("wifi").isEmpty() && !camera.setting("ssid").equals(phone)
                && !(uid.length() >= 24 && phone.equals("VR-" + uid.substring(8, 24)))) {
            return null;
        }
        JsonObject request = new JsonObject();
        request.add("Body", new JsonObject());
        request.getAsJsonObject("Body").addProperty("DeviceId", uid);
        JsonObject reply = JsonParser.parseString(PlatformServer.get().handle(null, request.toString(), "checkDevcieBindStatus")).getAsJsonObject();
        boolean bound = reply.getAsJsonObject("Body").getAsJsonObject("bindStatusInfo").get("bindStatus").getAsInt() != 0;
        return new LanDevice(uid, bound ? 0 : 1);
    }

    /** Searches hold nothing open between calls, so there is nothing to free. */
    public void release() {
    }
}
