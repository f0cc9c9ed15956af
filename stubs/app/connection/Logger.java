// Stand-in for the Play Core tagged logger (outside code).
package app.connection;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        Log.i(tag, String.format(Locale.US, format, args));
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
