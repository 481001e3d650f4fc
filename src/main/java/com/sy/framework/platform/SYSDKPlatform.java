/*
 * Lazily creates one platform module that registers itself with the module manager and forwards
 * login, account, role, payment, exit and user-center calls to the platform plugin. Each call
 * looks the plugin up afresh, so the plugin must be registered with the plugin manager before any
 * forwarding method runs. Login goes first through an optional protocol-agreement dialog and then
 * through a two-second throttle before reaching the plugin. Login-state and version queries read
 * straight from the plugin's answers.
 */
package com.sy.framework.platform;

import com.s.core.config.ConfigManager;
import com.s.core.module.SModule;
import com.s.core.module.SModuleManager;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.platform.SIPlatformFinal;
import com.s.core.plugin.platform.SPluginPlatform;
import com.sy.framework.SProtocolListener;
import com.sy.framework.SYSDK;

import java.util.Map;

/**
 * [平台类]
 */
public final class SYSDKPlatform extends SModule implements SIPlatformFinal {
    /**
     * 实例
     */
    private static SYSDKPlatform instance;
    /**
     * 上次调用登录方法的时间
     */
    protected long mLastTimeOfCallDoLoginMethod = 0;

    /**
     * Constructor, 向模块管理器注册
     */
    public SYSDKPlatform() {
        SModuleManager.getInstance().register(this);
    }

    /**
     * 获取插件
     *
     * @return 平台插件
     */
    private SPluginPlatform getPlugin() {
        // The lookup is repeated on every call and nothing is cached, so a plugin registered later
        // is still found.
        SPluginPlatform plugin = (SPluginPlatform) PluginManager.getInstance()
                .getPlugin(SPluginPlatform.class);
        // An absent plugin fails fast with an unchecked exception instead of returning null, so
        // callers never receive a null plugin.
        if (plugin == null) {
            throw new RuntimeException("SPluginPlatform未初始化");
        }
        return plugin;
    }

    /**
     * 暴露实例
     *
     * @return instance
     */
    public static SYSDKPlatform getInstance() {
        if (null == instance) {
            instance = new SYSDKPlatform();
        }
        return instance;
    }

    public void doLogin() {
        // 需要先同意协议时, 同意后再登录
        if (ConfigManager
                .getInstance()
                .needShowProtocol()) {
            // With the protocol required, login runs only from the listener's onAccepted callback,
            // so nothing here logs in unless the user accepts.
            SYSDK.getInstance()
                    .showProtocolDialog(null, new SProtocolListener() {
                        @Override
                        public void onAccepted() {
                            SYSDKPlatform.this.login();
                        }
                    });
        } else {
            login();
        }
    }

    private void login() {
        // 请求登录接口在2秒内不能重复调用
        if (System.currentTimeMillis() - this.mLastTimeOfCallDoLoginMethod <= 2000) {
            return;
        }
        // The timestamp is updated only when a call passes, so dropped calls do not extend the
        // two-second window.
        this.mLastTimeOfCallDoLoginMethod = System.currentTimeMillis();

        getPlugin()
                .doLogin();
    }

    public void doAccountSwitch() {
        getPlugin()
                .doAccountSwitch();
    }

    public void onRoleLevelUpgrade(int roleLevel) {
        getPlugin()
                .onRoleLevelUpgrade(roleLevel);
    }

    public void onRoleNameUpdate(String roleName) {
        getPlugin()
                .onRoleNameUpdate(roleName);
    }

    public void doPay(Map<String, String> payMap) {
        getPlugin()
                .doPay(payMap);
    }

    public void doExit() {
        getPlugin()
                .doExit();
    }

    public void doAntiAddictionQuery() {
        getPlugin()
                .doAntiAddictionQuery();
    }

    public void doEnterPlatform() {
        getPlugin()
                .doEnterPlatform();
    }

    public void setRoleInfo(Map<String, String> mapRoleInfo) {
        getPlugin()
                .setRoleInfo(mapRoleInfo);
    }

    public void setHoverButtonLocation(int pos) {
        getPlugin()
                .setHoverButtonLocation(pos);
    }

    public void setHoverButtonHidden(Boolean hidden) {
        getPlugin()
                .setHoverButtonHidden(hidden);
    }

    public Map<String, String> getUser() {
        return getPlugin()
                .getUser();
    }

    public boolean isLogined() {
        // A null user map means not logged in; any map, even an empty one, counts as logged in.
        return getUser() != null;
    }

    public String getPlatformSDKVersion() {
        return getPlugin()
                .getPlatformSDKVersion();
    }

    @Deprecated
    public boolean hasPlatformUserEnter() {
        // This kept entry point gives the same answer as hasPlatformUserCenter.
        return hasPlatformUserCenter();
    }

    public boolean hasPlatformUserCenter() {
        return getPlugin()
                .hasPlatformUserCenter();
    }

    @Override
    protected int getTag() {
        // This module reports tag 0, while the share module reports 1.
        return 0;
    }
}
