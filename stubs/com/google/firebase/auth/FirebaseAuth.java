// Stand-in for Firebase Authentication (not served). There is no sign-in server here: a user exists
// only after the FirebaseUI stand-in's sign-in screen has signed one in by email (the same email is
// always the same user). signOut() forgets the user.
package com.google.firebase.auth;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized FirebaseUser signIn(String email) {
        String uid = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        currentUser = new FirebaseUser(uid, email, null, null);
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
