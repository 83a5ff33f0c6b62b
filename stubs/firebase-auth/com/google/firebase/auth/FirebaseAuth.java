// Stand-in for the unserved firebase-auth library: the app is signed in anonymously from the
// start (one user id per process); a listener hears the current state when it is added.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth sInstance;

    private final List<AuthStateListener> mListeners = new ArrayList<>();
    private FirebaseUser mCurrentUser = new FirebaseUser(UUID.randomUUID().toString());

    public static synchronized FirebaseAuth getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseAuth();
        }
        return sInstance;
    }

    public FirebaseUser getCurrentUser() {
        return mCurrentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        mListeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        mListeners.remove(listener);
    }

    public void signOut() {
        mCurrentUser = null;
        for (AuthStateListener listener : new ArrayList<>(mListeners)) listener.onAuthStateChanged(this);
    }
}
