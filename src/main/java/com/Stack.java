/*
 * Telephony lookups for the device tools.
 */
package com;

import android.telephony.TelephonyManager;

public class Stack {

	/**
	 * The device id (IMEI) from the telephony service; throws where the app may not read it.
	 */
	public static String getDeviceId(TelephonyManager tm) {
		return tm.getDeviceId();
	}
}
