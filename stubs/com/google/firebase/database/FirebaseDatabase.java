// Stand-in for Firebase Realtime Database (not served): no server and no sync. One in-memory tree
// per process keeps what is written under its paths and hands it back to readers and listeners.
// Writes finish at once, so the Tasks they return are already complete.
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    /** The root node: child key to a value (Boolean, Long, Double, String) or a nested Map. */
    final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new String[0]);
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }
}
