/*
 * Stand-in for QuickSDK's lifecycle entry (com.quicksdk.Sdk): init reports success to the init
 * notifier, the lifecycle calls are logged under the tag "QuickSDK", and exit reports to the exit
 * notifier as the channel's own exit would.
 */
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Sdk {
	private static final String TAG = "QuickSDK";
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.i(TAG, "init " + productCode);
		if (QuickSDK.getInstance().initNotifier != null) {
			QuickSDK.getInstance().initNotifier.onSuccess();
		}
	}

	public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }
	public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
	public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }
	public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
	public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
	public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
	public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
	public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent " + intent); }

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}

	public void exit(Activity activity) {
		Log.i(TAG, "exit");
		if (QuickSDK.getInstance().exitNotifier != null) {
			QuickSDK.getInstance().exitNotifier.onSuccess();
		}
	}
}
