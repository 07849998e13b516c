/*
 * A PlatResult whose response hook reads the JSON body and replaces the status code with the
 * body's own code. PlatResultCallback creates it on success, so a 200 HTTP reply can still report
 * a server-side error code.
 */
package com.zaldefen.ulifeplus.cloud.request;

import com.obravia.platform.api.result.PlatResult;

import org.json.JSONException;
import org.json.JSONObject;

class PlatJsonResult extends PlatResult {

    /**
     * The callback that created this result, kept as a reference.
     */
    final PlatResultCallback owner;

    PlatJsonResult(PlatResultCallback owner, PlatCmd cmd, int cmdIndex, int responseCode, String msg) {
        super(cmd, cmdIndex, responseCode, msg);
        this.owner = owner;
    }

    // Replaces the HTTP status with the "code" field of the JSON body, or -1 if it is missing.
    @Override
    protected void response(String r){
        // Only an HTTP 200 result is inspected; a -1 or any other status stays as it is. For
        // example, a 200 with body {"code":5} ends with code 5.
        if (this.responseCode == 200) {
            try {
                JSONObject jsonObject = new JSONObject(r);
                if (jsonObject.has("code")) {
                    responseCode = jsonObject.getInt("code");
                    if (responseCode == 0) {
                        responseCode = 0;
                    }
                } else {
                    responseCode = -1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
