/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.PayNotifier. Fired by the stand-in's Payment.pay.
 */
package com.quicksdk.notifier;

public interface PayNotifier {
	void onSuccess(String sdkOrderId, String cpOrderId, String extra);
	void onFailed(String cpOrderId, String message, String trace);
	void onCancel(String cpOrderId);
}
