// Stand-in for firebase-common's FirebaseApp: gives the other Firebase stand-ins the process's
// Application as their Context (the real one takes it at start-up).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) { this.context = context; }

    public static FirebaseApp getInstance() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app == null) throw new IllegalStateException("FirebaseApp: the Application is not created yet");
            return new FirebaseApp(app);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public Context getApplicationContext() { return context; }
}
