/*
 * Stand-in for QuickSDK's billing (com.quicksdk.Payment): it takes no money, so every order is
 * logged and answered unpaid through the pay notifier's onFailed.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();

	public static Payment getInstance() {
		return instance;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		Log.i("QuickSDK", "pay " + orderInfo + " unpaid");
		if (QuickSDK.getInstance().payNotifier != null) {
			QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "unpaid", orderInfo.getExtrasParams());
		}
	}
}
