/*
 * Log shorthand for the SDK glue: a() logs at info level, d() at debug level, through
 * android.util.Log.
 */
package fly.fish.tools;

import android.util.Log;

public class MLog {
	private static final String TAG = "MLog";

	public static void a(String msg) {
		Log.i(TAG, msg);
	}

	public static void a(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
