/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which no package registry reachable here
 * serves: a push message carrying its data payload as string pairs.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    /**
     * Returns the map given to the constructor; Firebase builds this map from the message's
     * Bundle.
     */
    public Map<String, String> getData() {
        return data;
    }
}
