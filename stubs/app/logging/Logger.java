// Stand-in for WorkManager's logger (outside code).
package app.logging;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    // Log tags are kept within the platform's 23-character limit.
    public static String tagFor(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public void debug(String tag, String message, Throwable... throwables) {
        // Always logs; WorkManager's default INFO level drops debug messages.
        Log.d(tag, message, throwables.length > 0 ? throwables[0] : null);
    }
}
