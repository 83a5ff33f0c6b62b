// Stand-in for the unserved firebase-database library: the database is the stand-in server's JSON,
// read over HTTP at <vi.server>/<path>.json (the realtime database's REST form). Without the
// vi.server setting there is no database to reach and every read is cancelled.
package com.google.firebase.database;

public class FirebaseDatabase {

    public static final String SERVER_PROPERTY = "vi.server";

    private static FirebaseDatabase sInstance;

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
