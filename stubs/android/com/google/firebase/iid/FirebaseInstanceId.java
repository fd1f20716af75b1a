// Stand-in for Firebase Instance ID, whose servers can't be had here: it hands out a push token of
// its own making, the same one for the life of the app, with just the members that the app calls.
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
     * Always a random UUID made once per run and never null; the real getToken can return null
     * until a token is issued, and keeps its token across restarts.
     */
    public String getToken() {
        return token;
    }
}
