/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.InitNotifier. Fired by the stand-in's Sdk.init.
 */
package com.quicksdk.notifier;

public interface InitNotifier {
	void onSuccess();
	void onFailed(String message, String trace);
}
