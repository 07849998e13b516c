// Stand-in for the camera SDK's result factory: turns a device event (type, code, JSON body) into its DevResult.
package app.device.session.result.factory;

import com.google.gson.Gson;
import com.obravia.platform.device.result.DevResult;

public final class ResultFactory {
    private static final Gson GSON = new Gson();

    private ResultFactory() {
    }

    /** Null for an event type no command answers to. */
    public static DevResult create(int streamChn, int resType, int retVal, int connType, String jsonBody) {
        DevResult.DevCmd cmd = DevResult.DevCmd.fromCode(resType);
        if (cmd == null) {
            return null;
        }
        String body = jsonBody == null || jsonBody.isEmpty() ? "{}" : jsonBody;
        return GSON.fromJson(body, cmd.getResultClass()).init(cmd, streamChn, retVal);
    }
}
