/*
 * Lazily creates one share module that registers itself with the module manager and forwards every
 * share request to the share plugin. The plugin is looked up on each call, so it must be
 * registered before any share method runs, or the call throws.
 */
package com.sy.framework.share;

import com.s.core.module.SModule;
import com.s.core.module.SModuleManager;
import com.s.core.plugin.PluginManager;
import com.s.core.plugin.share.SIShareFinal;
import com.s.core.plugin.share.SPluginShare;

import java.util.Map;

/**
 * [SDK:分享类]
 *
 */
public final class SYSDKShare extends SModule implements SIShareFinal {
    /**
     * 实例
     */
    private static SYSDKShare instance;

    /**
     * Constructor, 向模块管理器注册
     */
    public SYSDKShare() {
        SModuleManager.getInstance()
                .register(this);
    }

    /**
     * 获取插件
     *
     * @return 分享插件
     */
    private SPluginShare getPlugin() {
        // Because the lookup is not cached, the plugin currently registered is always the one
        // used. A missing plugin raises an unchecked exception rather than passing null on.
        SPluginShare plugin = (SPluginShare) PluginManager.getInstance()
                .getPlugin(SPluginShare.class);
        if (plugin == null) {
            throw new RuntimeException("SPluginShare未初始化");
        }
        return plugin;
    }

    /**
     * 暴露
     *
     * @return SYSDKShare
     */
    public static SYSDKShare getInstance() {
        if (null == instance) {
            instance = new SYSDKShare();
        }

        return instance;
    }

    public void doShare(Map<String, Object> shareInfoMap) {
        getPlugin()
                .doShare(shareInfoMap);
    }

    /**
     * The three overloads differ only in channel targeting: no channel, a single channel, or an
     * array of channels. All are passed through to the plugin unchanged.
     */
    public void doShare(Map<String, Object> shareInfoMap, int shareChannel) {
        getPlugin()
                .doShare(shareInfoMap, shareChannel);
    }

    public void doShare(Map<String, Object> shareInfoMap, int[] shareChannels) {
        getPlugin()
                .doShare(shareInfoMap, shareChannels);
    }

    @Override
    protected int getTag() {
        // The tag 1 sets this module apart from the platform module, which reports tag 0.
        return 1;
    }
}
