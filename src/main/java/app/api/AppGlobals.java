/*
 * Holds a class-name log tag and one process-wide, unsynchronized list of strings reached through
 * static access.
 */
package app.api;

import java.util.ArrayList;

public class AppGlobals {

    public static final String TAG = AppGlobals.class.getSimpleName();

    static {
        new ArrayList<>();
    }

    public static ArrayList<String> items = new ArrayList<>();
}
