/*
 * Told when the user agrees to the protocol.
 */
package com.sy.framework;

public interface SProtocolListener {
    void onAccepted();
}
