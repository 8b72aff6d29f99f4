/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which no package registry
 * reachable here serves. It is a plain Service; whoever delivers a message calls
 * onMessageReceived with it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Nothing here calls it, while Firebase calls it for each arriving message.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
