/*
 * Keeps the framework's modules by their tag.
 */
package com.s.core.module;

import android.util.SparseArray;

public final class SModuleManager {
    private static SModuleManager instance;
    /**
     * Modules are keyed by getTag, so registering a second module with the same tag replaces the
     * first.
     */
    private final SparseArray<SModule> modules = new SparseArray<>();

    /**
     * Builds the single shared manager on first call and returns that same object afterwards.
     */
    public static SModuleManager getInstance() {
        if (null == instance) {
            instance = new SModuleManager();
        }
        return instance;
    }

    public void register(SModule module) {
        modules.put(module.getTag(), module);
    }

}
