/*
 * Keeps the plugins that the library's caller hands in; a module finds its plugin by the plugin's
 * abstract type.
 */
package com.s.core.plugin;

import java.util.ArrayList;
import java.util.List;

public final class PluginManager {
    private static PluginManager instance;
    private final List<Object> plugins = new ArrayList<>();

    public static PluginManager getInstance() {
        if (null == instance) {
            instance = new PluginManager();
        }
        return instance;
    }

    public void register(Object plugin) {
        plugins.add(0, plugin);
    }

    public Object getPlugin(Class<?> type) {
        for (Object plugin : plugins) {
            if (type.isInstance(plugin)) {
                return plugin;
            }
        }
        return null;
    }
}
