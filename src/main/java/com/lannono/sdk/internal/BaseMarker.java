/*
 * Declares an empty abstract base type with no members of its own.
 */
package com.lannono.sdk.internal;

public abstract class BaseMarker {}
