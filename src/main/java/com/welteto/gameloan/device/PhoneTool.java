/*
 * Reads the device ID through the telephony service and returns it as the IMEI, logging the
 * result; if the lookup throws, a fixed default string is returned instead.
 */
package com.welteto.gameloan.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.Stack;

/**
 * 获取手机设备参数的工具类
 *
 */
public final class PhoneTool {


    /**
     * 获取imei号码，失败时返回默认值
     */
    public static String getImei(Context context) {
        String imei="a1s2d3f4t5";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = Stack.getDeviceId(tm);

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.log("PhoneTool", "imei ----------- " + imei);
        return imei;
    }

}
