/*
 * A channel's platform plugin; SYSDKPlatform forwards every call to the one that is registered.
 */
package com.s.core.plugin.platform;

public abstract class SPluginPlatform implements SIPlatformFinal {
}
