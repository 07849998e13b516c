package com.zaldefen.ulifeplus.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.zaldefen.ulifeplus.push.PlatModule;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen-level helpers: runtime permissions, location state, window set-up and logout.
 */
public class ActivityUtils {

    /** Asked for by the splash screen; the answer comes to its onRequestPermissionsResult as code 5. */
    private static final String[] START_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /** True when every start permission is granted; otherwise asks for the missing ones (code 5). */
    public static boolean checkPermissions(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : START_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 5);
        return false;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Asks for the location permission the Wi-Fi name needs; the answer comes back as code 4. */
    public static void openLocationSettings(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
        }
    }

    /** Wi-Fi screens read the current network, which needs the location permission. */
    public static void onActivityStart(Activity activity) {
        openLocationSettings(activity);
    }

    public static void setupWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Logs out; a logout the user asked for also clears the saved login and goes to the login screen. */
    public static void logout(Activity activity, boolean byUser) {
        PlatModule.getInstance().connectAsync(activity, !byUser, null);
    }
}
