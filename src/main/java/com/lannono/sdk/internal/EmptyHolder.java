/*
 * Empty final class with no fields or methods and only the implicit default constructor; it cannot
 * be subclassed.
 */
package com.lannono.sdk.internal;

public final class EmptyHolder {
}
