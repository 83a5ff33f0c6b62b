/*
 * Lazily created singleton that sends debug lines to logcat under one fixed tag.
 */
package com.dorvolia.src.services.logging;

import android.util.Log;

import com.dorvolia.src.DorvoLia;

/**
 * Writes SDK messages to logcat while DorvoLia.isLoggingEnabled is set.
 */
public class LoggingService {

    private static final String TAG = "DorvoLia";
    private static LoggingService instance;

    private LoggingService() {
    }

    public static LoggingService getInstance() {
        if (instance == null) {
            instance = new LoggingService();
        }
        return instance;
    }

    public void log(String message) {
        // The flag is read on every call, so switching it takes effect at once without rebuilding
        // the instance.
        if (DorvoLia.isLoggingEnabled) {
            // String.valueOf turns a null message into the text null, so Log.d never receives a
            // null string.
            Log.d(TAG, String.valueOf(message));
        }
    }
}
