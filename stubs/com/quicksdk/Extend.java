/*
 * Stand-in for QuickSDK's channel extras (com.quicksdk.Extend). The channel type is the system
 * property quicksdk.channel (default 0), the supported function codes the comma-separated
 * property quicksdk.functions; callFunction logs the call.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return Integer.getInteger("quicksdk.channel", 0);
	}

	public boolean isFunctionSupported(int functionType) {
		return Arrays.asList(System.getProperty("quicksdk.functions", "").split(",")).contains(String.valueOf(functionType));
	}

	public void callFunction(Activity activity, int functionType) {
		Log.i("QuickSDK", "callFunction " + functionType);
	}
}
