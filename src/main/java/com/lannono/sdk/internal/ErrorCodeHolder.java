/*
 * A final class with no members of its own, whose only role here is implementing
 * ErrorCodeProvider.
 */
package com.lannono.sdk.internal;

public final class ErrorCodeHolder implements ErrorCodeProvider {}
