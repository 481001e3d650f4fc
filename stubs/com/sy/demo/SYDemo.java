/*
 * Stand-in for the game that uses the SY framework: hands the library its Activity, registers the
 * two demo plugins, and returns the platform module for the start command's ".method" lines.
 */
package com.sy.demo;

import android.app.Activity;

import com.s.core.plugin.PluginManager;
import com.sy.framework.SYSDK;
import com.sy.framework.platform.SYSDKPlatform;

public class SYDemo {
    public static SYSDKPlatform start(Activity activity) {
        SYSDK.getInstance().init(activity);
        PluginManager.getInstance().register(new DemoPlatformPlugin());
        PluginManager.getInstance().register(new DemoSharePlugin());
        return SYSDKPlatform.getInstance();
    }
}
