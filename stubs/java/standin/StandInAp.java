// Stand-in for a camera in AP mode: answers the app's Wi-Fi setting (SetWiFiAPRequest) on UDP 127.0.0.1:8629.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class StandInAp {
    public static final int PORT = 8629;

    private StandInAp() {
    }

    /** The camera opens its AP: it answers the next request (joining the network it names) and closes it. */
    public static void open(final String uid) throws Exception {
        final DatagramSocket socket = new DatagramSocket(PORT, InetAddress.getByName(PlatformServer.HOST));
        final StandInDevice device = StandInDevice.get(uid);
        Thread t = new Thread(() -> {
            try (DatagramSocket s = socket) {
                byte[] buf = new byte[2048];
                DatagramPacket in = new DatagramPacket(buf, buf.length);
                s.receive(in);
                ByteBuffer head = ByteBuffer.wrap(buf).order(ByteOrder.LITTLE_ENDIAN);
                JsonObject body = JsonParser.parseString(new String(buf, 16, head.getShort(8) & 0xffff,
                        StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("Body");
                JsonArray args = new JsonArray();
                args.add(body.get("SSID"));
                args.add(body.get("password"));
                StandInDevice.Reply r = device.handle(null, 0, "setWifiInfo", args.toString());
                JsonObject answer = new JsonObject();
                answer.addProperty("MessageType", "SetWiFiAPResponse");
                answer.addProperty("ResultCode", r.code);
                byte[] json = answer.toString().getBytes(StandardCharsets.UTF_8);
                ByteBuffer out = ByteBuffer.allocate(16 + json.length).order(ByteOrder.LITTLE_ENDIAN);
                out.put(buf, 0, 8).putShort((short) json.length).put((byte) 2).put((byte) 1).putInt(0).put(json);
                s.send(new DatagramPacket(out.array(), out.capacity(), in.getSocketAddress()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "standin-ap");
        t.setDaemon(true);
        t.start();
    }
}
