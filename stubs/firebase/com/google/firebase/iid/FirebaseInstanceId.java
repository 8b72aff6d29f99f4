/*
 * Stand-in for Firebase's FirebaseInstanceId, which no package registry reachable here serves.
 * There is no push service behind it: the token is a random id made once per process.
 */
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here, unlike Firebase, where it can be null until a token is fetched.
     */
    public String getToken() {
        return token;
    }
}
