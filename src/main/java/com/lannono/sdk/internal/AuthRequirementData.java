/*
 * Mutable holder for a public maximum and minimum integer pair.
 */
package com.lannono.sdk.internal;

public final class AuthRequirementData {
    public int maximum;
    public int minimum;
}
