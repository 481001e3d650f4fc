/*
 * Stand-in for a share plugin of the SY framework (a social share service): logs each share
 * request with its channel or channels.
 */
package com.sy.demo;

import android.util.Log;

import com.s.core.plugin.share.SPluginShare;

import java.util.Arrays;
import java.util.Map;

public class DemoSharePlugin extends SPluginShare {
    private static final String TAG = "SYDemo";

    @Override
    public void doShare(Map<String, Object> shareInfoMap) {
        Log.i(TAG, "doShare " + shareInfoMap);
    }

    @Override
    public void doShare(Map<String, Object> shareInfoMap, int shareChannel) {
        Log.i(TAG, "doShare " + shareInfoMap + " to channel " + shareChannel);
    }

    @Override
    public void doShare(Map<String, Object> shareInfoMap, int[] shareChannels) {
        Log.i(TAG, "doShare " + shareInfoMap + " to channels " + Arrays.toString(shareChannels));
    }
}
