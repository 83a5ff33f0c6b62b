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
}
