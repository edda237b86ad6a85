package logging;

import android.util.Log;

/** The ad code's log. */
public final class Logger {
    private Logger() {}

    public static void log(String message) {
        // Every message goes out at debug level under one fixed tag.
        Log.d("AdUtils", message);
    }
}
