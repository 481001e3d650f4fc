/*
 * A share plugin; SYSDKShare forwards every share request to the one that is registered.
 */
package com.s.core.plugin.share;

public abstract class SPluginShare implements SIShareFinal {
}
