// Stand-in for Firebase's token service: each start of the service is a token refresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public void onStart(Intent intent, int startId) {
        onTokenRefresh();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
