package com.lannono.datacollector;

/**
 * Enum describing modes of collecting user data.
 */
public enum CollectionMode {
    /**
     * Collect data on client side.
     */
    LOCAL,

    /**
     * Collect data as driven by security policy.
     */
    POLICY_DRIVEN;
}
