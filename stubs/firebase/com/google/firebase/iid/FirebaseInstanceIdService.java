/*
 * Stand-in for Firebase's FirebaseInstanceIdService, which no package registry reachable here
 * serves. It is a plain Service; whoever issues a new token calls onTokenRefresh.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    /**
     * Nothing here calls it, while Firebase's service calls it itself on a new token.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
