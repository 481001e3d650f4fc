/*
 * The calls a platform (channel) offers to the game.
 */
package com.s.core.plugin.platform;

import java.util.Map;

/**
 * SPluginPlatform implements this without adding any body, so a concrete channel plugin has to
 * supply every call listed here.
 */
public interface SIPlatformFinal {
    void doLogin();

    void doAccountSwitch();

    void onRoleLevelUpgrade(int roleLevel);

    void onRoleNameUpdate(String roleName);

    void doPay(Map<String, String> payMap);

    void doExit();

    void doAntiAddictionQuery();

    void doEnterPlatform();

    void setRoleInfo(Map<String, String> mapRoleInfo);

    void setHoverButtonLocation(int pos);

    /**
     * Takes a boxed Boolean, so a caller may pass null as well as true or false.
     */
    void setHoverButtonHidden(Boolean hidden);

    Map<String, String> getUser();

    String getPlatformSDKVersion();

    boolean hasPlatformUserCenter();
}
