// Stand-in for the unserved BugSense crash reporter: logs uncaught exceptions to the device log
// and hands them on to the handler that was installed before; nothing is sent anywhere.
package com.bugsense.trace;

import android.content.Context;
import android.util.Log;

public final class BugSenseHandler {
    private static boolean installed;

    private BugSenseHandler() {
    }

    public static synchronized void setup(Context context, String apiKey) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("BugSenseHandler", "Uncaught exception in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}
