// Stand-in for MobSDK set-up: sharing goes through the system share sheet, which needs no keys.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
