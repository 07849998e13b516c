// Stand-in for the camera SDK's QR codec (no native code). Device QR text: key=value pairs joined by '&' (values URL-encoded): id (UID), type (device type), caps (w smart Wi-Fi, a AP, l Ethernet, q scan-QR Wi-Fi, v voice, g 4G, u hard unbind), module (smart Wi-Fi module), src (factory label or share).
package android.goscam.qrcode;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class QRCodec {
    public String szDevID;
    public int c_device_type;
    private String caps = "";
    private String source = "";
    private int module;

    /** No licence check: adds no key and records nothing. */
    public static void checkValidApp(Context context) {
    }

    /** Null if the text holds no device id. */
    public static QRCodec newRecognizedQRC(String text) {
        Map<String, String> values = parse(text);
        if (values == null || values.get("id") == null) {
            return null;
        }
        QRCodec qr = new QRCodec();
        qr.szDevID = values.get("id");
        qr.c_device_type = toInt(values.get("type"));
        qr.module = toInt(values.get("module"));
        qr.caps = values.containsKey("caps") ? values.get("caps") : "";
        qr.source = values.containsKey("src") ? values.get("src") : "";
        return qr;
    }

    /** The text a camera scans to join a Wi-Fi network. */
    public static String getSmartCfgQRTextV1(String uid, String ssid, String pwd) {
        return "cfg=1&id=" + encode(uid) + "&ssid=" + encode(ssid) + "&pwd=" + encode(pwd);
    }

    public boolean hasSmartWifi() {
        return caps.indexOf('w') >= 0;
    }

    public boolean hasAp() {
        return caps.indexOf('a') >= 0;
    }

    public boolean hasEthernetSlot() {
        return caps.indexOf('l') >= 0;
    }

    public boolean hasScanQrConWifi() {
        return caps.indexOf('q') >= 0;
    }

    public boolean hasVoice() {
        return caps.indexOf('v') >= 0;
    }

    public boolean has4G() {
        return caps.indexOf('g') >= 0;
    }

    public boolean isSupportHardUnbind() {
        return caps.indexOf('u') >= 0;
    }

    public boolean isFactoryProduction() {
        return "factory".equals(source);
    }

    public boolean isIPCSharing() {
        return "share".equals(source);
    }

    public int getSmartWifiModule() {
        return module;
    }

    /** Null unless every part is key=value. */
    private static Map<String, String> parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        try {
            for (String part : text.split("&")) {
                int eq = part.indexOf('=');
                if (eq <= 0) {
                    return null;
                }
                values.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return null;
        }
        return values;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int toInt(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
