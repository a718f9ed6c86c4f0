package com.lannono.sdk.internal;

/**
 * Empty final class with no members or constructor logic.
 */
public final class Placeholder {
}
