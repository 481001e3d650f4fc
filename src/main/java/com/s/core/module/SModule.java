/*
 * A module of the SY framework; the module manager keeps each module by its tag.
 */
package com.s.core.module;

public abstract class SModule {
    protected abstract int getTag();
}
