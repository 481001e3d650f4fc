/*
 * Stand-in for a channel's platform plugin of the SY framework (a sign-in and billing service):
 * login makes a user that getUser then returns, pay answers unpaid, and every other call logs
 * what it was asked.
 */
package com.sy.demo;

import android.util.Log;

import com.s.core.plugin.platform.SPluginPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DemoPlatformPlugin extends SPluginPlatform {
    private static final String TAG = "SYDemo";
    private Map<String, String> user;

    @Override
    public void doLogin() {
        user = new HashMap<>();
        // There is no sign-in step here: each call replaces the user with an 8-character id and a
        // random token, and getUser gives null again after doAccountSwitch.
        user.put("userId", UUID.randomUUID().toString().substring(0, 8));
        user.put("token", UUID.randomUUID().toString());
        Log.i(TAG, "doLogin -> " + user);
    }

    @Override
    public void doAccountSwitch() {
        Log.i(TAG, "doAccountSwitch");
        user = null;
    }

    @Override
    public void onRoleLevelUpgrade(int roleLevel) {
        Log.i(TAG, "onRoleLevelUpgrade " + roleLevel);
    }

    @Override
    public void onRoleNameUpdate(String roleName) {
        Log.i(TAG, "onRoleNameUpdate " + roleName);
    }

    @Override
    public void doPay(Map<String, String> payMap) {
        Log.i(TAG, "doPay " + payMap + " -> unpaid");
    }

    @Override
    public void doExit() {
        Log.i(TAG, "doExit");
    }

    @Override
    public void doAntiAddictionQuery() {
        Log.i(TAG, "doAntiAddictionQuery");
    }

    @Override
    public void doEnterPlatform() {
        Log.i(TAG, "doEnterPlatform");
    }

    @Override
    public void setRoleInfo(Map<String, String> mapRoleInfo) {
        Log.i(TAG, "setRoleInfo " + mapRoleInfo);
    }

    @Override
    public void setHoverButtonLocation(int pos) {
        Log.i(TAG, "setHoverButtonLocation " + pos);
    }

    @Override
    public void setHoverButtonHidden(Boolean hidden) {
        Log.i(TAG, "setHoverButtonHidden " + hidden);
    }

    @Override
    public Map<String, String> getUser() {
        return user;
    }

    @Override
    public String getPlatformSDKVersion() {
        Log.i(TAG, "getPlatformSDKVersion");
        return "demo";
    }

    @Override
    public boolean hasPlatformUserCenter() {
        Log.i(TAG, "hasPlatformUserCenter");
        return false;
    }
}
