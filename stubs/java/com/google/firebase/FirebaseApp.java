// Stand-in for Firebase's FirebaseApp: the default app, on the application's context.
package com.google.firebase;

import android.app.AppGlobals;
import android.content.Context;

public class FirebaseApp {
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp getInstance() {
        return new FirebaseApp(AppGlobals.getInitialApplication());
    }

    public Context getApplicationContext() {
        return context;
    }
}
