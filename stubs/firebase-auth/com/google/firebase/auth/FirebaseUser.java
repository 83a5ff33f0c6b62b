// Stand-in for the unserved firebase-auth library: the signed-in (anonymous) user.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String mUid;

    FirebaseUser(String uid) {
        mUid = uid;
    }

    public String getUid() {
        return mUid;
    }

    public boolean isAnonymous() {
        return true;
    }
}
