/*
 * Immutable state holding one boolean flag fixed at construction.
 */
package com.lannono.sdk.internal;

public class FlagState extends BaseState implements State {

    public final boolean enabled;

    public FlagState(boolean enabled) {
        this.enabled = enabled;
    }
}
