/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.LogoutNotifier. Fired by the stand-in's User.logout.
 */
package com.quicksdk.notifier;

public interface LogoutNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
