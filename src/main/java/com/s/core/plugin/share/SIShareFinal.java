/*
 * The share calls offered to the game: to the default, one, or several channels.
 */
package com.s.core.plugin.share;

import java.util.Map;

public interface SIShareFinal {
    void doShare(Map<String, Object> shareInfoMap);

    void doShare(Map<String, Object> shareInfoMap, int shareChannel);

    void doShare(Map<String, Object> shareInfoMap, int[] shareChannels);
}
