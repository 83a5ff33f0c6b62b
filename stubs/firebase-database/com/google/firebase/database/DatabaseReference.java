// Stand-in for the unserved firebase-database library: a location in the database.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null, null);
    }

    public DatabaseReference child(String path) {
        String base = getPath();
        return new DatabaseReference(base.isEmpty() ? path : base + "/" + path);
    }

    public String getKey() {
        String path = getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * The location's URL: under the stand-in server when vi.server is set, else under a host that
     * never resolves.
     */
    @Override
    public String toString() {
        String server = System.getProperty(FirebaseDatabase.SERVER_PROPERTY);
        String base = server == null ? "https://firebaseio.invalid/" : server.endsWith("/") ? server : server + "/";
        return base + getPath();
    }
}
