/*
 * Stand-in for the QuickSDK callback interface com.quicksdk.notifier.LoginNotifier. Fired by the stand-in's User.login.
 */
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
	void onSuccess(UserInfo userInfo);
	void onFailed(String message, String trace);
	void onCancel();
}
