// Stand-in for firebase-firestore's FirebaseFirestore. Records go to the backend replacement
// (POST http://<host>/firestore/<collection>, host from the system property stubs.backend.host,
// default 127.0.0.1:8765).
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    public static FirebaseFirestore getInstance() { return instance; }

    public CollectionReference collection(String path) { return new CollectionReference(path); }

    public FirebaseFirestoreSettings getFirestoreSettings() { return settings; }

    public void setFirestoreSettings(FirebaseFirestoreSettings settings) { this.settings = settings; }
}
