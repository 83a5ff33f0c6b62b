// Stand-in for the unserved firebase-iid library: one instance id and push token per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId sInstance;

    private final String mId = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId();
        }
        return sInstance;
    }

    public String getId() {
        return mId;
    }

    public String getToken() {
        return "stand-in-token-" + mId;
    }
}
