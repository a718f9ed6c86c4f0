/*
 * Final class with no fields or methods, so it carries no state or behavior.
 */
package com.lannono.sdk.internal;

public final class Placeholder {

}
