/*
 * Settings of the SY framework, read once from the app's asset sy_config.properties.
 */
package com.s.core.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds every setting in one Properties object behind the lazily created shared instance, so init
 * must run before needShowProtocol can see any value from the file.
 */
public final class ConfigManager {
    private static ConfigManager instance;
    private final Properties properties = new Properties();

    public static ConfigManager getInstance() {
        if (null == instance) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * 读取配置文件
     */
    public void init(Context context) {
        try (InputStream in = context.getAssets().open("sy_config.properties")) {
            // Clearing first makes a second init replace the earlier settings rather than keep
            // keys that the new file drops.
            properties.clear();
            properties.load(in);
        } catch (IOException e) {
            // When the asset cannot be opened, the clear above never runs, so any settings loaded
            // earlier stay in place.
            e.printStackTrace();
        }
    }

    /**
     * 登录前是否需要先同意协议
     */
    public boolean needShowProtocol() {
        // An absent key gives null, which parseBoolean reads as false, so the dialog is required
        // only when the file says "true" in any letter case.
        return Boolean.parseBoolean(properties.getProperty("needShowProtocol"));
    }
}
