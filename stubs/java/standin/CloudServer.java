// Stand-in cloud HTTP server on 127.0.0.1 (ephemeral port) that AccountApi reaches through OkGo: plans, orders (never paid), cloud services, the clips they keep, the file store (OSS) those come from and the cameras' face pictures.
package standin;

import android.graphics.Bitmap;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Replies are {"code": n, "data": ...}, code 0 = success. A camera whose settings name a cloudPlan
 * gets that plan's service the first time its owner asks about it; orders are created unpaid, the
 * free plan's order opens its service on the device and no payment goes through. A service keeps
 * one clip of CLIP_LENGTH seconds every CLIP_EVERY seconds of the last dataLife days it ran; clips
 * and pictures are made, as StandInFrame frames, from the camera's settings and the clip's time
 * when they are fetched from the file store.
 */
public final class CloudServer {

    static final int OK = 0;
    static final int BAD_REQUEST = 1000;
    static final int NOT_SIGNED_IN = 1100;
    static final int NOT_YOUR_DEVICE = 1101;
    static final int EXPIRED = 1200;
    static final int NO_SERVICE = 1204;
    static final int NO_SUCH_ITEM = 1300;
    static final int NOT_PAID = 1301;
    static final String BUCKET = "standin-cloud";
    static final int CLIP_EVERY = 600;
    static final int CLIP_LENGTH = 60;
    static final int CREDENTIAL_SECONDS = 3600;
    static final int[] ALARM_TYPES = {1, 4, 1, 7};
    /** planId, days of loop recording, days of service, price, original price; price 0 = the free plan. */
    static final String[][] PLANS = {
            {"free7", "7", "30", "0", "0"},
            {"m7", "7", "30", "4.99", "5.99"},
            {"m30", "30", "30", "9.99", "12.99"},
            {"y7", "7", "365", "49.99", "59.88"}};

    private static HttpServer server;
    /** By device UID; its monitor guards all the state (not the class's, which hostPort takes). */
    private static final Map<String, Service> services = new HashMap<>();
    /** Cameras whose cloudPlan service has been opened. */
    private static final Set<String> opened = new HashSet<>();
    private static final Map<String, Order> orders = new HashMap<>();
    /** Access key → device UID, and its expiry in ms. */
    private static final Map<String, String> credentials = new HashMap<>();
    private static final Map<String, Long> credentialExpiry = new HashMap<>();
    /** By device UID: "start/FaceID" for each face a recognition clip holds. */
    private static final Map<String, Set<String>> faceClips = new HashMap<>();

    private static final class Service {
        String deviceId;
        String owner;
        String[] plan;
        long start;
        long end;
    }

    private static final class Order {
        String orderNo;
        String owner;
        String amount;
        String deviceId;
        String[] plan;
        boolean settled;
    }

    private static final class Reply extends Exception {
        final int code;

        Reply(int code) {
            this.code = code;
        }
    }

    private CloudServer() {
    }

    /** "127.0.0.1:port" of the running server, starting it on first use. */
    public static synchronized String hostPort() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException("cloud server", e);
            }
            server.createContext("/", CloudServer::exchange);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "CloudServer");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    private static void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] out;
        String type = "application/json;charset=utf-8";
        int status = 200;
        // Objects come path-style (/bucket/key) or, for a host taken as the bucket's own name, as /key.
        String key = path.replaceFirst("^/+(" + BUCKET + "/)?", "");
        if (path.matches("/H264/[\\w.]+\\.h264")) {
            out = demoClip(path);
            type = "application/octet-stream";
        } else if (path.matches("/face/[^/]+/.+\\.jpg")) {
            out = facePicture(path);
            type = "image/jpeg";
        } else if (key.matches("[^/]+/\\d+\\.(av|pic)")) {
            String accessKey = accessKey(ex);
            synchronized (services) {
                out = object(key, accessKey);
            }
            type = "application/octet-stream";
            if (out == null) {
                out = new byte[0];
                status = 403;
            }
        } else if (path.startsWith("/app/") && (out = PlatformServer.get().appFile()) != null) {
            type = "application/vnd.android.package-archive";
            ex.getResponseHeaders().set("Content-MD5", md5(out));
        } else {
            Map<String, String> p = params(ex);
            Map<String, Object> reply;
            try {
                synchronized (services) {
                    reply = map("code", OK, "data", answer(path, p));
                }
            } catch (Reply r) {
                reply = map("code", r.code);
            } catch (RuntimeException e) {
                reply = map("code", BAD_REQUEST);
            }
            out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    /** The VR demo clip a path names: 10 s of 2:1 panorama frames in a colour taken from the name. */
    private static byte[] demoClip(String path) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int fps = 5;
        for (int i = 0; i < 10 * fps; i++) {
            out.write(StandInFrame.video(i, fps, 320, 160, i / fps, path.hashCode() & 0xffffff));
        }
        return out.toByteArray();
    }

    /** A camera's face picture: a 96x96 JPEG in a colour taken from its address. */
    private static byte[] facePicture(String path) {
        Bitmap picture = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff000000 | path.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = in.hasNext() ? in.next() : "";
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return p;
    }

    private static Object answer(String path, Map<String, String> p) throws Reply {
        String user = PlatformServer.userOfToken(p.get("token"));
        if (user == null) {
            throw new Reply(NOT_SIGNED_IN);
        }
        long now = System.currentTimeMillis() / 1000;
        switch (path) {
            case "/cloud/plan/list": {
                List<Object> list = new ArrayList<>();
                for (String[] plan : PLANS) {
                    if (!"0".equals(plan[3])) {
                        list.add(plan(plan));
                    }
                }
                return list;
            }
            case "/cloud/plan/free":
                return service(user, device(user, p.get("deviceId"))) == null ? plan(PLANS[0]) : null;
            case "/cloud/service/store":
            case "/cloud/service/current": {
                Service s = service(user, device(user, p.get("deviceId")));
                if (s == null) {
                    throw new Reply(NO_SERVICE);
                }
                return path.endsWith("current") ? menu(s, now) : Collections.singletonList(menu(s, now));
            }
            case "/cloud/service/all": {
                for (String id : p.get("deviceIds").split(",")) {
                    if (PlatformServer.isBound(user, id)) {
                        service(user, id);
                    }
                }
                List<Object> list = new ArrayList<>();
                for (Service s : services.values()) {
                    if (s.owner.equals(user)) {
                        list.add(menu(s, now));
                    }
                }
                return list;
            }
            case "/cloud/service/menu": {
                Service s = service(user, device(user, p.get("deviceId")));
                if (s == null) {
                    throw new Reply(NO_SERVICE);
                }
                if (now >= s.end) {
                    throw new Reply(EXPIRED);
                }
                return menu(s, now);
            }
            case "/cloud/service/transfer": {
                Service s = services.get(p.get("deviceId"));
                String target = device(user, p.get("targetDeviceId"));
                if (s == null || !s.owner.equals(user) || services.containsKey(target)) {
                    throw new Reply(NO_SUCH_ITEM);
                }
                services.remove(s.deviceId);
                s.deviceId = target;
                services.put(target, s);
                return null;
            }
            case "/cloud/oss/info": {
                String id = device(user, p.get("deviceId"));
                if (service(user, id) == null) {
                    throw new Reply(NO_SERVICE);
                }
                String key = UUID.randomUUID().toString().replace("-", "");
                credentials.put(key, id);
                credentialExpiry.put(key, System.currentTimeMillis() + CREDENTIAL_SECONDS * 1000L);
                // A host name: the file store SDK sends requests to an IP endpoint without a Host header.
                return map("endPoint", "http://localhost:" + server.getAddress().getPort(), "key", key, "secret", UUID.randomUUID().toString(),
                        "token", UUID.randomUUID().toString(), "durationSeconds", CREDENTIAL_SECONDS);
            }
            case "/cloud/video/list":
            case "/cloud/alarm/list":
            case "/cloud/alarm/face": {
                Service s = service(user, device(user, p.get("deviceId")));
                if (s == null) {
                    throw new Reply(NO_SERVICE);
                }
                long from = Long.parseLong(p.get("startTime"));
                long to = p.containsKey("endTime") ? Long.parseLong(p.get("endTime")) : -1;
                to = to < 0 ? now : to;
                int count = p.containsKey("count") ? Integer.parseInt(p.get("count")) : Integer.MAX_VALUE;
                return clips(s, Math.min(from, to), Math.max(from, to), count, path.endsWith("face") ? String.valueOf(p.get("faceId")) : null, now);
            }
            case "/pay/order/create":
            case "/pay/order/free": {
                String[] plan = planById(p.get("planId"));
                boolean free = path.endsWith("free");
                if (plan == null || free != "0".equals(plan[3])) {
                    throw new Reply(NO_SUCH_ITEM);
                }
                Order o = new Order();
                o.orderNo = "SO" + System.currentTimeMillis() + orders.size();
                o.owner = user;
                o.deviceId = device(user, p.get("deviceId"));
                o.plan = plan;
                o.amount = free ? "0" : String.format(Locale.US, "%.2f", Double.parseDouble(plan[3]) * Integer.parseInt(p.get("quantity")));
                orders.put(o.orderNo, o);
                return map("orderNo", o.orderNo);
            }
            case "/pay/order/query":
                order(user, p.get("orderNo"));
                return map("status", "0");
            case "/pay/weixin": {
                Order o = order(user, p.get("orderNo"));
                return map("appid", "standin", "partnerid", "standin", "prepayid", "wx" + o.orderNo, "package", "Sign=WXPay",
                        "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(now),
                        "sign", Integer.toHexString((o.orderNo + o.amount).hashCode()), "out_trade_no", o.orderNo);
            }
            case "/pay/paypal/token":
                return map("token", "standin-" + order(user, p.get("orderNo")).orderNo + "-" + UUID.randomUUID());
            case "/pay/alipay/info": {
                Order o = order(user, p.get("orderNo"));
                return map("orderString", "app_id=standin&out_trade_no=" + o.orderNo + "&total_amount=" + o.amount);
            }
            case "/pay/free": {
                // The free plan needs no payment: its order opens the plan's service once, on a device that has none.
                Order o = order(user, p.get("orderNo"));
                if (!o.settled && (!"0".equals(o.amount) || services.containsKey(o.deviceId) || !PlatformServer.isBound(user, o.deviceId))) {
                    throw new Reply(NO_SUCH_ITEM);
                }
                if (!o.settled) {
                    open(o.deviceId, user, o.plan);
                }
                o.settled = true;
                return null;
            }
            case "/pay/paypal/pay":
            case "/pay/alipay/verify":
                order(user, p.get("orderNo"));
                throw new Reply(NOT_PAID);
            default:
                throw new Reply(BAD_REQUEST);
        }
    }

    /** The UID of a device (or "uid/subId") bound to the user. */
    private static String device(String user, String path) throws Reply {
        String id = path == null ? "" : path.split("/")[0];
        if (!PlatformServer.isBound(user, id)) {
            throw new Reply(NOT_YOUR_DEVICE);
        }
        return id;
    }

    private static Service service(String user, String deviceId) {
        Service s = services.get(deviceId);
        StandInCameras.Camera camera = StandInCameras.find(deviceId);
        String[] plan = camera == null ? null : planById(camera.get("cloudPlan"));
        if (s == null && plan != null && opened.add(deviceId)) {
            s = open(deviceId, user, plan);
        }
        return s != null && s.owner.equals(user) ? s : null;
    }

    /** A service of the plan for the device, from the start of today. */
    private static Service open(String deviceId, String user, String[] plan) {
        Service s = new Service();
        s.deviceId = deviceId;
        s.owner = user;
        s.plan = plan;
        long now = System.currentTimeMillis();
        s.start = (now - (now + TimeZone.getDefault().getOffset(now)) % 86400000L) / 1000;
        s.end = s.start + Long.parseLong(plan[2]) * 86400;
        services.put(deviceId, s);
        return s;
    }

    private static Map<String, Object> menu(Service s, long now) {
        long life = Long.parseLong(s.plan[1]);
        return map("deviceId", s.deviceId, "status", !PlatformServer.isBound(s.owner, s.deviceId) ? "7" : now < s.end ? "1" : "0",
                "dateLife", life, "startTime", String.valueOf(s.start), "preinvalidTime", String.valueOf(s.end),
                "dataExpiredTime", String.valueOf(s.end + life * 86400), "serviceStartTime", s.start, "timeStamp", now);
    }

    /**
     * The camera recognised a face: the newest finished clip with a person (motion) that does not hold this face yet
     * now holds it. Services keep clips from the start of the day they open, so the clip is one of today's; when all of
     * today's hold the face, the sighting is in one of them.
     */
    static void faceSeen(String deviceId, int faceId) {
        long now = System.currentTimeMillis();
        long today = (now - (now + TimeZone.getDefault().getOffset(now)) % 86400000L) / 1000;
        long t = now / 1000 - CLIP_LENGTH;
        t -= t % CLIP_EVERY;
        synchronized (services) {
            Set<String> held = faceClips.computeIfAbsent(deviceId, k -> new HashSet<>());
            while (t >= today && (ALARM_TYPES[(int) (t / CLIP_EVERY % ALARM_TYPES.length)] != 1 || !held.add(t + "/" + faceId))) {
                t -= CLIP_EVERY;
            }
        }
    }

    /** The kept clips that overlap from..to, at most count; with a faceId only the recognition clips that hold that face. */
    private static List<Map<String, Object>> clips(Service s, long from, long to, int count, String faceId, long now) {
        long keepFrom = Math.max(s.start, now - Long.parseLong(s.plan[1]) * 86400);
        long keepTo = Math.min(now, s.end);
        long t = Math.max(from - CLIP_LENGTH + 1, keepFrom);
        t += (CLIP_EVERY - t % CLIP_EVERY) % CLIP_EVERY;
        List<Map<String, Object>> list = new ArrayList<>();
        for (; t <= to && t + CLIP_LENGTH <= keepTo && list.size() < count; t += CLIP_EVERY) {
            int type = ALARM_TYPES[(int) (t / CLIP_EVERY % ALARM_TYPES.length)];
            if (faceId == null || faceClips.getOrDefault(s.deviceId, Collections.emptySet()).contains(t + "/" + faceId)) {
                list.add(map("startTime", t, "endTime", t + CLIP_LENGTH, "alarmType", type, "bucket", BUCKET,
                        "key", s.deviceId + "/" + t + ".av", "picKey", s.deviceId + "/" + t + ".pic"));
            }
        }
        return list;
    }

    private static Map<String, Object> plan(String[] plan) {
        return map("planId", plan[0], "dataLife", plan[1], "serviceLife", plan[2], "price", plan[3], "originalPrice", plan[4]);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static String[] planById(String planId) {
        for (String[] plan : PLANS) {
            if (plan[0].equals(planId)) {
                return plan;
            }
        }
        return null;
    }

    private static Order order(String user, String orderNo) throws Reply {
        Order o = orders.get(orderNo);
        if (o == null || !o.owner.equals(user)) {
            throw new Reply(NO_SUCH_ITEM);
        }
        return o;
    }

    /** From an "OSS key:signature" header or a presigned URL's OSSAccessKeyId. */
    private static String accessKey(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("OSS ") && auth.indexOf(':') > 4) {
            return auth.substring(4, auth.indexOf(':'));
        }
        return params(ex).get("OSSAccessKeyId");
    }

    /** A clip ("uid/time.av") or its picture ("uid/time.pic", one frame), in the camera's colour, size and rate; null unless the key may read it. */
    private static byte[] object(String name, String accessKey) throws IOException {
        String[] parts = name.split("[/.]");
        Long expiry = credentialExpiry.get(accessKey);
        Service s = parts.length == 3 ? services.get(parts[0]) : null;
        if (s == null || expiry == null || expiry < System.currentTimeMillis() || !parts[0].equals(credentials.get(accessKey))) {
            return null;
        }
        long start = Long.parseLong(parts[1]);
        List<Map<String, Object>> clip = clips(s, start, start, 1, null, System.currentTimeMillis() / 1000);
        if (clip.isEmpty() || !clip.get(0).get("startTime").equals(start)) {
            return null;
        }
        StandInCameras.Camera camera = StandInCameras.find(parts[0]);
        int rgb = Integer.parseInt(camera.get("color"), 16);
        int width = camera.getInt("width", 320);
        int height = camera.getInt("height", 180);
        int fps = camera.getInt("fps", 5);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int frames = "pic".equals(parts[2]) ? 1 : CLIP_LENGTH * fps;
        for (int i = 0; i < frames; i++) {
            out.write(StandInFrame.video(i, fps, width, height, (int) (start + i / fps), rgb));
        }
        if (frames > 1) {
            out.write(StandInFrame.end(frames, (int) (start + CLIP_LENGTH)));
        }
        return out.toByteArray();
    }
}
