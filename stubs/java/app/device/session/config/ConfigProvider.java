// Stand-in for the camera SDK's background executor for platform and settings work.
package app.device.session.config;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigProvider {
    private static final Config CONFIG = new Config();

    private ConfigProvider() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "sdk-task");
            t.setDaemon(true);
            return t;
        });

        public void execute(Runnable task) {
            executor.execute(task);
        }
    }
}
