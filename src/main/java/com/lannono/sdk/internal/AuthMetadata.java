/*
 * Mutable holder for a single public integer count.
 */
package com.lannono.sdk.internal;

public final class AuthMetadata {
    public int count;
}
