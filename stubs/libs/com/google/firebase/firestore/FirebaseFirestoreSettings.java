// Stand-in for firebase-firestore's FirebaseFirestoreSettings.
package com.google.firebase.firestore;

/**
 * Only persistence is kept; the real settings also hold host, SSL and cache size.
 */
public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(boolean persistenceEnabled) { this.persistenceEnabled = persistenceEnabled; }

    public boolean isPersistenceEnabled() { return persistenceEnabled; }

    public static final class Builder {
        private boolean persistenceEnabled = true;

        public Builder() {}
        public Builder setPersistenceEnabled(boolean enabled) { persistenceEnabled = enabled; return this; }
        public FirebaseFirestoreSettings build() { return new FirebaseFirestoreSettings(persistenceEnabled); }
    }
}
