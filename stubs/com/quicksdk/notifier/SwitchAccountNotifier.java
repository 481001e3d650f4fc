/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.SwitchAccountNotifier. Fired by the stand-in's User.switchAccount.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface SwitchAccountNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
