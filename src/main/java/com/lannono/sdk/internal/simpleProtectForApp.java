/*
 * Declares an empty final class with no members or behavior.
 */
package com.lannono.sdk.internal;

public final class simpleProtectForApp {}
