// Stand-in camera list: which stand-in cameras exist, read from standin/cameras.properties on the class path.
package standin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

public final class StandInCameras {

    public static final class Camera {
        public final String uid;
        public final String name;
        public final int deviceType;
        private final Properties props;

        Camera(String uid, Properties props) {
            this.uid = uid;
            this.props = props;
            this.name = get("name");
            this.deviceType = getInt("deviceType", 0);
        }

        /** The camera's own value, else the "default." one. */
        public String get(String key) {
            String v = props.getProperty(uid + "." + key);
            return v != null ? v : props.getProperty("default." + key);
        }

        public int getInt(String key, int def) {
            String v = get(key);
            return v == null ? def : Integer.parseInt(v.trim());
        }
    }

    private static List<Camera> cameras;

    private StandInCameras() {
    }

    public static synchronized List<Camera> all() {
        if (cameras == null) {
            Properties props = new Properties();
            try (InputStream in = StandInCameras.class.getResourceAsStream("/standin/cameras.properties")) {
                if (in != null) {
                    props.load(in);
                }
            } catch (Exception e) {
                throw new IllegalStateException("standin/cameras.properties", e);
            }
            List<Camera> list = new ArrayList<>();
            for (String uid : props.getProperty("cameras", "").split(",")) {
                if (!uid.trim().isEmpty()) {
                    list.add(new Camera(uid.trim(), props));
                }
            }
            cameras = Collections.unmodifiableList(list);
        }
        return cameras;
    }

    public static Camera find(String uid) {
        for (Camera c : all()) {
            if (c.uid.equals(uid)) {
                return c;
            }
        }
        return null;
    }
}
