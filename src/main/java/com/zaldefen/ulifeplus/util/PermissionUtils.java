/*
 * Asks for camera and microphone access and records in SharedPrefs that the request was made,
 * which is kept apart from whether the permissions are currently granted.
 */
package com.zaldefen.ulifeplus.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * The main screen's one-time request for the permissions live view needs.
 */
public class PermissionUtils {

    private static final String KEY_REQUESTED = "permissionsRequested";
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    public static boolean hasRequested() {
        return SharedPrefs.getBoolean(KEY_REQUESTED, false);
    }

    public static boolean needsRequest(Activity activity) {
        for (String permission : PERMISSIONS) {
            // True as soon as either permission is missing; false only when both are granted.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void request(Activity activity) {
        // The flag is stored before the dialog appears, so it stays true even if the user
        // dismisses it; the answer reaches the activity's permission-result callback with request
        // code 6.
        SharedPrefs.putBoolean(KEY_REQUESTED, true);
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 6);
    }
}
