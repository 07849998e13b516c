// Stand-in camera: one per UID in standin/cameras.properties; keeps its settings, TF card, sensors and faces in memory and answers device commands from them.
package standin;

import android.graphics.Bitmap;
import android.net.Uri;

import app.core.player.AvCodec;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravia.avplayer.surface.FrameRenderer;
import com.obravia.platform.device.jni.DevSession;
import com.obravia.platform.device.result.DevResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * Settings start from the camera's properties (then "default." ones) and change with the set
 * commands. TF-card clips are computed from tf.days, tf.clips and tf.clipSeconds: clip i of a day
 * starts at 08:00 + 2 h * i, odd clips are motion alarms, and each has a .mp4 and a .jpg file.
 */
public final class StandInDevice {
    public static final int ALARM_MOTION = 1;

    public static final class Reply {
        public final int code;
        public final String body;
        /** Further pages of the same answer, sent after body. */
        public final List<String> more = new ArrayList<>();
        /** Work the device starts once the answer is sent (a download's transfer). */
        public Runnable then;

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final Map<String, StandInDevice> DEVICES = new HashMap<>();
    private static final Gson GSON = new Gson();
    private static final ScheduledExecutorService CLOCK = Executors.newScheduledThreadPool(2, r -> {
        Thread t = new Thread(r, "standin-device");
        t.setDaemon(true);
        return t;
    });

    private final StandInCameras.Camera camera;
    private final Map<String, String> settings = new HashMap<>();
    private final Set<DevSession> sessions = new HashSet<>();
    private final List<Stream> streams = new CopyOnWriteArrayList<>();
    private final Set<String> deletedFiles = new HashSet<>();
    private final List<Map<String, Object>> sensors = new ArrayList<>();
    private final List<Map<String, Object>> faces = new ArrayList<>();
    private int lastFaceId;
    private volatile boolean downloadCancelled;
    private boolean talkOpen;
    private long talkBytes;

    private StandInDevice(StandInCameras.Camera camera) {
        this.camera = camera;
        int every = num("alarmEvery");
        if (every > 0) {
            CLOCK.scheduleAtFixedRate(() -> {
                if (num("motion") == 1) {
                    raiseAlarm(ALARM_MOTION);
                }
            }, every, every, TimeUnit.SECONDS);
        }
    }

    /** The device of a camera listed in the properties, or null. */
    public static synchronized StandInDevice get(String uid) {
        StandInDevice device = DEVICES.get(uid);
        if (device == null && uid != null && StandInCameras.find(uid) != null) {
            device = new StandInDevice(StandInCameras.find(uid));
            DEVICES.put(uid, device);
        }
        return device;
    }

    private synchronized String str(String key) {
        String v = settings.get(key);
        return v != null ? v : camera.get(key);
    }

    /** A setting as the camera holds it now (what the app's commands changed). */
    public String setting(String key) {
        return str(key);
    }

    private int num(String key) {
        String v = str(key);
        return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private double real(String key) {
        String v = str(key);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private synchronized void set(String key, Object value) {
        settings.put(key, String.valueOf(value));
    }

    private boolean has(String cap) {
        String caps = str("caps");
        return caps != null && ("," + caps + ",").contains("," + cap + ",");
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Reply ok(Object body) {
        return new Reply(0, body == null ? null : GSON.toJson(body));
    }

    public synchronized boolean attach(DevSession session) {
        sessions.add(session);
        return true;
    }

    public synchronized void detach(DevSession session) {
        sessions.remove(session);
        for (Stream s : streams) {
            if (s.session == session) {
                s.stop();
            }
        }
    }

    /** Talk audio from the app: counted while its talk channel is open. */
    public synchronized void talk(int length) {
        if (talkOpen) {
            talkBytes += length;
        }
    }

    /** Bytes of talk audio received while the talk channel was open. */
    public synchronized long talkBytes() {
        return talkBytes;
    }

    /** Whether the app's talk channel is open (between its startTalk and stopTalk). */
    public synchronized boolean isTalkOpen() {
        return talkOpen;
    }

    /** Unplugged: the apps' connections to the camera drop. */
    public void unplug() {
        List<DevSession> targets;
        synchronized (this) {
            targets = new ArrayList<>(sessions);
        }
        for (DevSession s : targets) {
            s.NativeClose();
        }
    }

    /** Sends an alarm to every connected app, as the camera does when it detects something. */
    public void raiseAlarm(int alarmType) {
        raiseAlarm(alarmType, "");
    }

    private void raiseAlarm(int alarmType, String url) {
        Map<String, Object> info = obj("uid", camera.uid, "alarmType", alarmType, "channel", 0,
                "time", String.valueOf(System.currentTimeMillis() / 1000), "url", url);
        String body = GSON.toJson(obj("alarmInfo", info));
        List<DevSession> targets;
        synchronized (this) {
            targets = new ArrayList<>(sessions);
        }
        for (DevSession s : targets) {
            s.postEvent(0, DevResult.DevCmd.getAlarm.code, 0, body);
        }
    }

    /** A sensor (its 6-character id) reports, e.g. 52 when a door opens: the alarm's url is the time (yyyyMMddHHmmss) followed by the sensor's id. */
    public void sensorAlarm(String sensorId, int alarmType) {
        raiseAlarm(alarmType, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new java.util.Date()) + sensorId);
    }

    /** The face of a picture, added as a stranger when it is new. */
    private Map<String, Object> face(String url) {
        for (Map<String, Object> f : faces) {
            if (f.get("CurUrl").equals(url)) {
                return f;
            }
        }
        Map<String, Object> f = obj("FaceID", ++lastFaceId, "CurUrl", url, "ModeUrl", url, "Name", "", "Relation", "",
                "Age", 0, "Sex", 0, "IsBack", 1, "Frequency", 0, "LastTime", "");
        faces.add(f);
        return f;
    }

    /** The camera recognises the face in a picture (a name; the cloud server serves it under the camera's address): it counts the sighting and sends a face alarm (1002) whose url holds the face; returns that url. */
    public String recognise(String picture) {
        Map<String, Object> f;
        synchronized (this) {
            f = face("http://" + CloudServer.hostPort() + "/face/" + camera.uid + "/" + picture);
            f.put("Frequency", (Integer) f.get("Frequency") + 1);
            f.put("LastTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        }
        Map<String, Object> push = new LinkedHashMap<>(f);
        push.put("CurFaceID", push.remove("FaceID"));
        String url = GSON.toJson(push);
        CloudServer.faceSeen(camera.uid, (Integer) f.get("FaceID"));
        raiseAlarm(1002, url);
        return url;
    }

    /** The camera reads the Wi-Fi QR code on the phone's screen (QRCodec.getSmartCfgQRTextV1): a code for it joins the named Wi-Fi when that network is in its list, as setWifiInfo does; false when it does not. */
    public boolean readQrCode(String text) {
        Map<String, String> values = new HashMap<>();
        for (String part : text.split("&")) {
            String[] kv = part.split("=", 2);
            values.put(kv[0], kv.length > 1 ? Uri.decode(kv[1].replace('+', ' ')) : "");
        }
        return camera.uid.equals(values.get("id"))
                && handle(null, 0, "setWifiInfo", GSON.toJson(new String[]{values.get("ssid"), values.get("pwd")})).code == 0;
    }

    /** Forgets a face (the platform's deleteFace); false when there is none with that id. */
    public synchronized boolean deleteFace(int faceId) {
        return faces.removeIf(f -> (Integer) f.get("FaceID") == faceId);
    }

    // ---- streams ----

    /** Stream type 2 is live video, 4 the TF-card playback (frames only while playing). */
    public int openStream(DevSession session, int chn, String password, int streamType, int time) {
        String psw = str("streamPsw");
        if (psw != null && !psw.isEmpty() && !psw.equals(password)) {
            return -1;
        }
        Stream s = new Stream(session, chn, streamType);
        s.position = time;
        streams.add(s);
        int fps = Math.max(1, num("fps"));
        s.task = CLOCK.scheduleAtFixedRate(s::tick, 0, 1000 / fps, TimeUnit.MILLISECONDS);
        return 0;
    }

    public void closeStream(DevSession session, int chn, int streamType) {
        for (Stream s : streams) {
            if (s.session == session && s.chn == chn && s.type == streamType) {
                s.stop();
            }
        }
    }

    public void pauseStream(DevSession session, int chn, boolean pause) {
        for (Stream s : streams) {
            if (s.session == session && s.chn == chn) {
                s.paused = pause;
            }
        }
    }

    public boolean hasStream(DevSession session, int chn, int streamType) {
        for (Stream s : streams) {
            if (s.session == session && s.chn == chn && s.type == streamType) {
                return true;
            }
        }
        return false;
    }

    private final class Stream {
        final DevSession session;
        final int chn;
        final int type;
        volatile boolean paused;
        volatile boolean audio;
        volatile boolean playing;
        /** The first frame after a seek is sent as TYPE_RESUME. */
        volatile boolean resume;
        volatile long position;
        /** Where a save of a stretch (playbackControl mode 2: time, 2, seconds) ends. */
        volatile long until = Long.MAX_VALUE;
        int seq;
        ScheduledFuture<?> task;

        Stream(DevSession session, int chn, int type) {
            this.session = session;
            this.chn = chn;
            this.type = type;
        }

        void stop() {
            streams.remove(this);
            if (task != null) {
                task.cancel(false);
            }
        }

        void tick() {
            if (paused || num("devSwitch") != 1) {
                return;
            }
            int fps = Math.max(1, num("fps"));
            int hd = num("quality") == 0 ? 1 : 2;
            int rgb = Integer.parseInt(str("color"), 16);
            if (type == 4) {
                if (!playing) {
                    return;
                }
                if (clipAt(position) == null || position >= until) {
                    playing = false;
                    session.postFrame(chn, StandInFrame.end(seq++, (int) position));
                    return;
                }
                byte[] f = StandInFrame.video(seq++, fps, num("width") / hd, num("height") / hd, (int) position, rgb);
                session.postFrame(chn, resume ? StandInFrame.make(seq - 1, StandInFrame.TYPE_RESUME, StandInFrame.CODEC_VIDEO,
                        fps, num("width") / hd, num("height") / hd, (int) position, StandInFrame.payload(f)) : f);
                resume = false;
                position += seq % fps == 0 ? 1 : 0;
                return;
            }
            int now = (int) (System.currentTimeMillis() / 1000);
            session.postFrame(chn, StandInFrame.video(seq++, fps, num("width") / hd, num("height") / hd, now, rgb));
            if (audio) {
                session.postFrame(chn, StandInFrame.audio(seq++, now, new byte[16000 * 2 / fps]));
            }
        }
    }

    private void forStreams(DevSession session, int chn, int type, Consumer<Stream> action) {
        for (Stream s : streams) {
            if (s.session == session && s.chn == chn && s.type == type) {
                action.accept(s);
            }
        }
    }

    // ---- TF card ----

    private static final class Clip {
        long start;
        long end;
        int alarmType;
        String name;
    }

    private List<Clip> clips() {
        List<Clip> list = new ArrayList<>();
        if (!has("sd") || str("tf.days") == null) {
            return list;
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        for (String d : str("tf.days").split(",")) {
            long midnight;
            try {
                midnight = day.parse(d.trim()).getTime() / 1000;
            } catch (ParseException e) {
                continue;
            }
            for (int i = 0; i < num("tf.clips"); i++) {
                Clip c = new Clip();
                c.start = midnight + (8 + 2 * i) * 3600L;
                c.end = c.start + num("tf.clipSeconds");
                c.alarmType = i % 2 == 1 ? ALARM_MOTION : 0;
                c.name = name.format(c.start * 1000);
                synchronized (this) {
                    if (!deletedFiles.contains(c.name + ".mp4")) {
                        list.add(c);
                    }
                }
            }
        }
        return list;
    }

    private Clip clipAt(long time) {
        for (Clip c : clips()) {
            if (time >= c.start && time < c.end) {
                return c;
            }
        }
        return null;
    }

    /** A clip's file: its frames back to back (video) or one frame (picture). */
    private byte[] fileBytes(Clip c, boolean video) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int rgb = Integer.parseInt(str("color"), 16);
        int frames = video ? (int) (c.end - c.start) : 1;
        for (int i = 0; i < frames; i++) {
            byte[] f = StandInFrame.video(i, 1, num("width"), num("height"), (int) (c.start + i), rgb);
            if (!video) {
                // a photo is a JPEG of the frame, as the decoder's snapshot makes it
                FrameRenderer.toBitmap(ByteBuffer.wrap(AvCodec.picture(f)), num("width"), num("height")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                break;
            }
            out.write(f, 0, f.length);
        }
        return out.toByteArray();
    }

    private List<Map<String, Object>> segments(long from, long to, boolean alarmsOnly) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Clip c : clips()) {
            if (c.end > from && c.start < to && (!alarmsOnly || c.alarmType != 0)) {
                list.add(obj("startTime", String.valueOf(c.start), "endTime", String.valueOf(c.end),
                        "type", c.alarmType == 0 ? 1 : 12, "alarmType", c.alarmType));
            }
        }
        return list;
    }

    private long usedSpace() {
        long used = 0;
        for (Clip c : clips()) {
            used += fileBytes(c, true).length + fileBytes(c, false).length;
        }
        return used;
    }

    /** Answers a list in one page, then an empty page whose size is the total. */
    private Reply pages(int seq, List<Map<String, Object>> segments) {
        Reply r = ok(obj("handleCode", seq, "size", segments.size(), "stInfo", segments));
        r.more.add(GSON.toJson(obj("handleCode", seq, "size", segments.size(), "stInfo", new ArrayList<>())));
        return r;
    }

    private Reply download(DevSession session, int chn, String source, String localPath) {
        Clip found = null;
        for (Clip c : clips()) {
            if (source.equals(c.name + ".mp4") || source.equals(c.name + ".jpg")) {
                found = c;
            }
        }
        if (found == null) {
            return ok(obj("downloadStatus", -1, "progress", 0));
        }
        final byte[] bytes = fileBytes(found, source.endsWith(".mp4"));
        downloadCancelled = false;
        int code = DevResult.DevCmd.download.code;
        Reply started = ok(obj("downloadStatus", 4, "progress", bytes.length));
        started.then = () -> CLOCK.schedule(() -> {
            if (downloadCancelled) {
                return;
            }
            session.postEvent(chn, code, 0, GSON.toJson(obj("downloadStatus", 5, "progress", 50)));
            int status = 1;
            try (FileOutputStream out = new FileOutputStream(new File(localPath))) {
                out.write(bytes);
            } catch (IOException e) {
                status = -1;
            }
            session.postEvent(chn, code, 0, GSON.toJson(obj("downloadStatus", status, "progress", 100)));
        }, 50, TimeUnit.MILLISECONDS);
        return started;
    }

    private Reply fileForDay(int fileType, String day, int count, String lastName, int direction) {
        String ext = fileType == 1 ? ".jpg" : ".mp4";
        List<String> names = new ArrayList<>();
        for (Clip c : clips()) {
            synchronized (this) {
                if (c.name.startsWith(day) && !deletedFiles.contains(c.name + ext)) {
                    names.add(c.name + ext);
                }
            }
        }
        Collections.sort(names);
        int from = 0;
        int to = names.size();
        if (lastName != null && !lastName.isEmpty() && names.contains(lastName)) {
            int at = names.indexOf(lastName);
            if (direction == 0) {
                from = at + 1;
            } else {
                to = at;
            }
        }
        if (count > 0) {
            if (direction == 0) {
                to = Math.min(to, from + count);
            } else {
                from = Math.max(from, to - count);
            }
        }
        List<Map<String, Object>> files = new ArrayList<>();
        for (String n : names.subList(Math.min(from, to), to)) {
            Clip c = clipAt(parseName(n));
            files.add(obj("fileName", n, "fileSize", c == null ? 0 : fileBytes(c, n.endsWith(".mp4")).length,
                    "alarmType", c == null ? 0 : c.alarmType, "recordType", 1));
        }
        return files.isEmpty() ? new Reply(2, null) : ok(obj("fileForDay", obj("files", files)));
    }

    private static long parseName(String fileName) {
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(fileName.substring(0, 14)).getTime() / 1000;
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    private Reply fileForMonth(int seq) {
        if (!has("sd")) {
            return new Reply(3, GSON.toJson(obj("handleCode", seq)));
        }
        Map<String, Map<String, Object>> days = new LinkedHashMap<>();
        for (Clip c : clips()) {
            String date = c.name.substring(0, 8);
            Map<String, Object> d = days.get(date);
            if (d == null) {
                d = obj("date", date, "fileCount", 0, "startTime", String.valueOf(c.start));
                days.put(date, d);
            }
            d.put("fileCount", (Integer) d.get("fileCount") + 1);
        }
        if (days.isEmpty()) {
            return new Reply(2, GSON.toJson(obj("handleCode", seq)));
        }
        List<Map<String, Object>> list = new ArrayList<>(days.values());
        return ok(obj("handleCode", seq, "fileForMoth", obj("days", list, "recordList", list, "fileList", list)));
    }

    // ---- commands ----

    private Map<String, Object> tempInfo() {
        int unit = num("tempUnit");
        double c = real("temperature");
        int upper = num("tempUpper");
        int lower = num("tempLower");
        int upperF = (int) Math.round(upper * 9 / 5.0 + 32);
        int lowerF = (int) Math.round(lower * 9 / 5.0 + 32);
        double current = unit == 0 ? c : c * 9 / 5 + 32;
        int mode = num("tempMode");
        return obj("unit", unit, "tempUnit", unit, "temperatureType", unit, "mode", mode, "alarmType", mode,
                "alarmEnable", mode == 0 ? 0 : 1, "temperature", current, "currentTemp", current, "currentValue", current,
                "upperCelsius", upper, "lowerCelsius", lower, "upperFahrenheit", upperF, "lowerFahrenheit", lowerF,
                "maxCelsius", upper, "minCelsius", lower, "maxFahrenheit", upperF, "minFahrenheit", lowerF,
                "upperRaw", unit == 0 ? upper : upperF, "lowerRaw", unit == 0 ? lower : lowerF,
                "maxAlarmValue", unit == 0 ? upper : upperF, "minAlarmValue", unit == 0 ? lower : lowerF);
    }

    private Map<String, Object> sensor(String id) {
        for (Map<String, Object> s : sensors) {
            if (s.get("sensorId").equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static boolean[] flags(String csv) {
        if (csv == null || csv.isEmpty()) {
            return new boolean[0];
        }
        String[] parts = csv.split(",");
        boolean[] b = new boolean[parts.length];
        for (int i = 0; i < parts.length; i++) {
            b[i] = "1".equals(parts[i].trim());
        }
        return b;
    }

    private static String csv(JsonElement booleans) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : booleans.getAsJsonArray()) {
            sb.append(sb.length() == 0 ? "" : ",").append(e.getAsBoolean() ? 1 : 0);
        }
        return sb.toString();
    }

    /** One command from the app; the answer goes back under the DevCmd of the same name. */
    public Reply handle(DevSession session, int chn, String cmd, String jsonArgs) {
        JsonArray a = JsonParser.parseString(jsonArgs == null ? "[]" : jsonArgs).getAsJsonArray();
        synchronized (this) {
            return handleLocked(session, chn, cmd, a);
        }
    }

    private Reply handleLocked(DevSession session, int chn, String cmd, JsonArray a) {
        switch (cmd) {
            case "startTalk":
            case "stopTalk":
                talkOpen = cmd.equals("startTalk");
                return ok(null);
            case "setClientType":
            case "setLocalStoreStop":
            case "cancelUpdate":
            case "requestStream":
                return ok(null);
            case "sendSpeakFile":
                return new Reply(new File(a.get(0).getAsString()).isFile() ? 0 : -1, null);
            case "setStreamQuality":
                set("quality", a.get(0).getAsInt());
                return ok(null);
            case "setLocalStoreCfg":
                set("storeMode", a.get(0).getAsInt());
                return ok(obj("c_type", a.get(2).getAsInt(), "utctime", System.currentTimeMillis() / 1000));
            case "download":
                return download(session, chn, a.get(0).getAsString(), a.get(1).getAsString());
            case "cancelDownloadFile":
                downloadCancelled = true;
                return ok(null);
            case "getDevCapability": {
                Map<String, Object> cap = obj("c_device_type", camera.deviceType);
                for (String c : str("caps").split(",")) {
                    cap.put("c_" + c.trim() + "_flag", 1);
                }
                return ok(obj("capability", cap));
            }
            case "getDevInfo": {
                long used = has("sd") ? (usedSpace() + (1 << 20) - 1) >> 20 : 0; // sizes in MB
                return ok(obj("devInfo", obj("deviceUid", camera.uid, "deviceModel", str("model"),
                        "systemVersion", str("firmware"), "appVersion", str("appVersion"), "frequency", num("frequency"),
                        "sdStatus", has("sd") ? 0 : -1, "usedSpace", used,
                        "freeSpace", has("sd") ? num("sdMegabytes") - used : 0,
                        "wifiName", str("ssid"), "ip", "127.0.0.1", "netMask", "255.0.0.0", "gateway", "127.0.0.1")));
            }
            case "getDevSwitch":
                return ok(obj("devSwitch", num("devSwitch")));
            case "setDevSwitch":
                set("devSwitch", a.get(0).getAsInt());
                return ok(null);
            case "setPirDetect":
            case "setDevMicSwitch":
            case "setDevLedSwitch":
            case "setVideoMode":
            case "setDevRecord":
                set(cmd, a.get(0).getAsInt());
                return ok(null);
            case "getDevTemperature":
                return has("temperature") ? ok(obj("tempInfo", tempInfo())) : new Reply(-1, null);
            case "setDevTemperature": {
                int unit = a.get(1).getAsInt();
                double upper = a.get(2).getAsDouble();
                double lower = a.get(3).getAsDouble();
                set("tempMode", a.get(0).getAsInt());
                set("tempUnit", unit);
                set("tempUpper", Math.round(unit == 0 ? upper : (upper - 32) * 5 / 9));
                set("tempLower", Math.round(unit == 0 ? lower : (lower - 32) * 5 / 9));
                return ok(obj("resultCode", 0));
            }
            case "getBatteryLevel":
                return ok(obj("level", num("battery")));
            case "getNetlinkSignal":
                return ok(obj("level", num("signal")));
            case "getSoundLightAlarm":
                return ok(obj("soundSwitch", num("soundSwitch"), "lightSwitch", num("lightSwitch"),
                        "alarmTime", num("alarmTime")));
            case "setSoundLightAlarm":
                set("soundSwitch", a.get(0).getAsInt());
                set("lightSwitch", a.get(1).getAsInt());
                set("alarmTime", a.get(2).getAsInt());
                return ok(null);
            case "setSpeakerStatus":
                set("siren", a.get(0).getAsInt());
                return ok(null);
            case "getDevNightSwitch":
                return ok(obj("auto", num("nightAuto"), "dayNight", num("nightOn")));
            case "setDevNightSwitch":
                set("nightAuto", a.get(0).getAsInt());
                set("nightOn", a.get(1).getAsInt());
                return ok(null);
            case "getAudioDetect":
                return ok(obj("audioSwitch", num("audioDetect"), "audioLevel", num("audioLevel")));
            case "setAudioDetect":
                set("audioDetect", a.get(0).getAsInt());
                set("audioLevel", a.get(1).getAsInt());
                return ok(null);
            case "getMotionDetect":
                return ok(obj("detectInfo", obj("enable", num("motion"), "sensitivity", num("motionSensitivity"),
                        "areas", flags(str("motionAreas")))));
            case "setMotionDetect":
                set("motion", a.get(0).getAsInt());
                set("motionSensitivity", a.get(1).getAsInt());
                set("motionAreas", csv(a.get(2)));
                return ok(null);
            case "getLightTimeInfo": {
                String[] on = str("lightOn").split(":");
                String[] off = str("lightOff").split(":");
                return ok(obj("timeInfo", obj("startHour", Integer.parseInt(on[0]), "startMinute", Integer.parseInt(on[1]),
                        "endHour", Integer.parseInt(off[0]), "endMinute", Integer.parseInt(off[1]),
                        "days", flags(str("lightDays")))));
            }
            case "setLightTimeInfo":
                set("lightOn", a.get(0).getAsInt() + ":" + a.get(1).getAsInt());
                set("lightOff", a.get(2).getAsInt() + ":" + a.get(3).getAsInt());
                set("lightDays", csv(a.get(4)));
                return ok(null);
            case "getDevRing":
                return ok(obj("ringSrcNo", num("ringNo")));
            case "setDevRing":
                set("ringNo", a.get(0).getAsInt());
                return ok(null);
            case "playDevRing":
                set("ringPlaying", 1);
                return ok(null);
            case "stopDevRing":
                set("ringPlaying", 0);
                return ok(null);
            case "getCryAlarmInfo":
                return ok(obj("crySwitch", num("crySwitch")));
            case "setCryAlarmInfo":
                set("crySwitch", a.get(0).getAsInt());
                return ok(null);
            case "getPushAlarmInterval":
                return ok(obj("interval", num("pushInterval")));
            case "setPushAlarmInterval":
                set("pushInterval", a.get(0).getAsInt());
                return ok(null);
            case "getTimeInfo":
                return ok(obj("timeInfo", obj("ntpOpen", num("ntpOpen"), "euroTime", num("euroTime"),
                        "ntpRefTime", num("ntpRefTime"), "timeZone", num("timeZone"), "ntpServer", str("ntpServer"),
                        "ntpPort", num("ntpPort"))));
            case "resetDevTime": {
                JsonObject ntp = a.get(1).getAsJsonObject();
                set("clockOffset", a.get(0).getAsLong() - System.currentTimeMillis());
                for (String k : new String[]{"ntpOpen", "euroTime", "ntpRefTime", "timeZone", "ntpPort"}) {
                    set(k, ntp.get(k).getAsInt());
                }
                if (ntp.has("ntpServer")) {
                    set("ntpServer", ntp.get("ntpServer").getAsString());
                }
                return ok(obj("resultCode", 0));
            }
            case "getDevWifiList": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String w : str("wifi").split(",")) {
                    String[] p = w.split(":");
                    list.add(obj("ssid", p[0].trim(), "signal", Integer.parseInt(p[1].trim())));
                }
                return ok(obj("wifiList", list));
            }
            case "setWifiInfo":
                if (!("," + str("wifi")).contains("," + a.get(0).getAsString() + ":")) {
                    return new Reply(-1, null);
                }
                set("ssid", a.get(0).getAsString());
                return ok(null);
            case "setStreamPsw":
                set("streamPsw", a.get(0).getAsString());
                return ok(null);
            case "modifyStreamPsw": {
                String current = str("streamPsw");
                if (!a.get(0).getAsString().equals(current == null ? "" : current)) {
                    return new Reply(-1, null);
                }
                set("streamPsw", a.get(1).getAsString());
                return ok(null);
            }
            case "setDevNtscPal":
                set("frequency", a.get(0).getAsInt());
                return ok(null);
            case "setUpdate": {
                // Started (0), progress 50 % and 100 % (150, 200), then installed (4).
                set("firmware", a.get(0).getAsString());
                Reply r = ok(obj("resultCode", 0));
                for (int code : new int[]{150, 200, 4}) {
                    r.more.add(GSON.toJson(obj("resultCode", code)));
                }
                return r;
            }
            case "formatDevSdCard": {
                if (!has("sd")) {
                    return new Reply(3, null);
                }
                for (Clip c : clips()) {
                    deletedFiles.add(c.name + ".mp4");
                    deletedFiles.add(c.name + ".jpg");
                }
                return ok(obj("devSdInfo", obj("usedSpace", 0, "freeSpace", num("sdMegabytes"))));
            }
            case "getDevParamInfo":
                // Each switch in the field the app shows it from (DevSettingPresenter): the mic in nightMode,
                // the LED in wifiSwitch, the video mode in ledMode (3 = on), recording in videoMode.
                return ok(obj("devParamInfo", obj("camSwitch", num("devSwitch"), "pirEnabled", num("setPirDetect"),
                        "nightMode", num("setDevMicSwitch"), "videoMode", num("setDevRecord"),
                        "wifiSwitch", num("setDevLedSwitch"), "ledMode", num("setVideoMode") * 3)));
            case "getFileForMonth":
                return fileForMonth(a.get(0).getAsInt());
            case "getFileForDay":
                return fileForDay(a.get(0).getAsInt(), a.get(1).getAsString(), a.get(2).getAsInt(),
                        a.get(3).isJsonNull() ? "" : a.get(3).getAsString(), a.get(4).getAsInt());
            case "deleteFileFromDev":
                for (JsonElement n : a.get(0).getAsJsonArray()) {
                    deletedFiles.add(n.getAsString());
                }
                return ok(null);
            case "deleteDeviceRecordFileByTime":
                for (JsonElement t : a.get(0).getAsJsonArray()) {
                    Clip c = clipAt(t.getAsLong());
                    if (c != null) {
                        deletedFiles.add(c.name + ".mp4");
                        deletedFiles.add(c.name + ".jpg");
                    }
                }
                return ok(null);
            case "getAllRecordList":
            case "getAllAlarmList":
                return pages(a.get(0).getAsInt(), segments(Long.parseLong(a.get(1).getAsString()),
                        Long.parseLong(a.get(2).getAsString()), cmd.equals("getAllAlarmList")));
            case "getRefreshRecordList":
                return ok(obj("handleCode", a.get(0).getAsInt(),
                        "stInfo", segments(Long.parseLong(a.get(1).getAsString()), Long.MAX_VALUE, false)));
            case "getRefreshOldestTime": {
                List<Clip> all = clips();
                if (all.isEmpty()) {
                    return new Reply(2, null);
                }
                long oldest = Long.MAX_VALUE;
                for (Clip c : all) {
                    oldest = Math.min(oldest, c.start);
                }
                return ok(obj("handleCode", a.get(0).getAsInt(), "oldestTime", String.valueOf(oldest)));
            }
            case "playbackControl":
                forStreams(session, chn, 4, s -> {
                    s.position = a.get(0).getAsLong();
                    s.playing = true;
                    s.resume = true;
                    s.until = a.get(1).getAsInt() == 2 ? s.position + a.get(2).getAsLong() : Long.MAX_VALUE;
                });
                return ok(null);
            case "stopPlayback":
                forStreams(session, chn, 4, s -> s.playing = false);
                return ok(null);
            case "startAudio":
            case "stopAudio":
                forStreams(session, chn, 2, s -> s.audio = cmd.equals("startAudio"));
                return ok(null);
            case "ptzControl":
                set("ptz", a.get(0).getAsInt());
                return has("ptz") ? ok(null) : new Reply(-1, null);
            case "getIotSensorState": {
                int type = a.get(0).getAsInt();
                String id = a.get(1).getAsString();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> s : sensors) {
                    if ((type == 0 || type == (Integer) s.get("sensorType")) && (id.isEmpty() || id.equals(s.get("sensorId")))) {
                        list.add(s);
                    }
                }
                return ok(obj("iotSensorInfos", list, "strobeSirenState", num("siren")));
            }
            case "setIotSensorState": {
                String id = a.get(2).getAsString();
                Map<String, Object> s = sensor(id);
                if (s == null) {
                    s = obj("sensorId", id, "sensorType", a.get(3).getAsInt(), "mode", a.get(1).getAsInt());
                    sensors.add(s);
                }
                s.put("state", a.get(4).getAsInt());
                s.put("sensorStatus", a.get(4).getAsInt());
                return ok(null);
            }
            case "setPrepareNewIotSensor":
                set("pairingType", a.get(1).getAsInt());
                return ok(null);
            case "setCheckNewIotSensor":
                // A nearby sensor of the type being paired answers (1 when it is already paired);
                // for type 0, the first one not yet paired.
                for (String near : str("sensors").split(",")) {
                    String[] p = near.split(":");
                    if (num("pairingType") == 0 ? !p[0].isEmpty() && sensor(p[1].trim()) == null
                            : Integer.parseInt(p[0].trim()) == num("pairingType")) {
                        return ok(obj("resultCode", sensor(p[1].trim()) == null ? 0 : 1, "iotSensorId", p[1].trim()));
                    }
                }
                return ok(obj("resultCode", 0, "iotSensorId", ""));
            case "addNewIotSensor": {
                String id = a.get(1).getAsString();
                if (sensor(id) != null) {
                    return new Reply(1, null);
                }
                sensors.add(obj("sensorId", id, "sensorType", a.get(2).getAsInt(), "state", 1, "sensorStatus", 1, "mode", 0));
                set("pairedSensor", id);
                return ok(null);
            }
            case "deleteIotSensor":
                // no id: the sensor the last pairing added
                return sensors.remove(sensor(a.get(0).isJsonNull() ? str("pairedSensor") : a.get(0).getAsString())) ? ok(null) : new Reply(-1, null);
            case "setSceneTaskState":
                set("sceneTask", a.get(0).getAsInt());
                return ok(null);
            case "storeFaceImage": {
                // labels the face of that picture (a new one for a picture it has not seen)
                Map<String, Object> f = face(a.get(0).getAsString());
                f.put("Name", a.get(1).getAsString());
                f.put("Relation", a.get(2).getAsString());
                f.put("Age", a.get(3).getAsInt());
                f.put("Sex", a.get(5).getAsInt());
                return ok(null);
            }
            case "setFaceBack":
                for (Map<String, Object> f : faces) {
                    if ((Integer) f.get("FaceID") == a.get(0).getAsInt()) {
                        f.put("IsBack", a.get(2).getAsInt());
                    }
                }
                return ok(null);
            case "aiGetRelationList": {
                // its preset relations, then the others its faces are labelled with
                Set<String> relations = new LinkedHashSet<>(Arrays.asList(str("relations").split(",")));
                for (Map<String, Object> f : faces) {
                    if (!((String) f.get("Relation")).isEmpty()) {
                        relations.add((String) f.get("Relation"));
                    }
                }
                return ok(obj("Relations", new ArrayList<>(relations)));
            }
            case "aiGetEveryBody": {
                String relation = a.get(0).getAsString();
                int skip = a.get(2).getAsInt();
                int limit = a.get(3).getAsInt();
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> f : faces) {
                    if (relation.isEmpty() || relation.equals(f.get("Relation"))) {
                        list.add(f);
                    }
                }
                list = list.subList(Math.min(skip, list.size()), Math.min(list.size(), skip + Math.max(limit, 0)));
                return ok(obj("aiBody", list));
            }
            case "reboot":
                for (DevSession s : new ArrayList<>(sessions)) {
                    detach(s);
                    s.connectStatus = 1;
                    s.postEvent(0, DevResult.DevCmd.connect.code, 0, "{\"connectStatus\":1}");
                }
                return ok(null);
            default:
                return new Reply(-1, null);
        }
    }
}
