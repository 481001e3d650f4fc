/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.ExitNotifier. Fired by the stand-in's Sdk.exit.
 */
package com.quicksdk.notifier;

public interface ExitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
