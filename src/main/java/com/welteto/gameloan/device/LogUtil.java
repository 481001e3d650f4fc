/*
 * Log line for the device tools.
 */
package com.welteto.gameloan.device;

import android.util.Log;

public final class LogUtil {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
