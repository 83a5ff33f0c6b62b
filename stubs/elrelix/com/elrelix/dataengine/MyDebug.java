// Stand-in for the debug logger of the unserved streaming SDK: writes to the device log.
package com.elrelix.dataengine;

import android.util.Log;

final class MyDebug {
    private static final String TAG = "dataengine";

    private MyDebug() {
    }

    static void i(String tag, String message) {
        Log.i(tag.isEmpty() ? TAG : tag, message);
    }

    static void e(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
