/*
 * Stand-in for QuickSDK's account service (com.quicksdk.User). login signs in the account named
 * by the system property quicksdk.account with a fresh token (an empty name fails); logout and
 * switchAccount (what the channel's own menu does for a switch) report to their notifiers.
 * setGameRoleInfo logs what the game reports.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final String TAG = "QuickSDK";
	private static final User instance = new User();

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		String account = System.getProperty("quicksdk.account", "");
		Log.i(TAG, "login " + account);
		if (account.isEmpty()) {
			QuickSDK.getInstance().loginNotifier.onFailed("no account", "");
			return;
		}
		QuickSDK.getInstance().loginNotifier.onSuccess(signIn(account));
	}

	public void logout(Activity activity) {
		Log.i(TAG, "logout");
		if (QuickSDK.getInstance().logoutNotifier != null) {
			QuickSDK.getInstance().logoutNotifier.onSuccess();
		}
	}

	public static void switchAccount(String account) {
		Log.i(TAG, "switch account to " + account);
		if (QuickSDK.getInstance().switchAccountNotifier != null) {
			QuickSDK.getInstance().switchAccountNotifier.onSuccess(signIn(account));
		}
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
		Log.i(TAG, "role info (create " + isCreateRole + "): " + roleInfo);
	}

	private static UserInfo signIn(String account) {
		return new UserInfo(account, UUID.randomUUID().toString());
	}
}
