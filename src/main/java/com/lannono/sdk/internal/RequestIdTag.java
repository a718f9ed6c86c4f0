package com.lannono.sdk.internal;

/**
 * Holds the simple name of {@link transitProtectRequestId}.
 */
public final class RequestIdTag {

  /**
   * Computed once at class load; every call returns the same string.
   */
  private static final String SIMPLE_NAME = transitProtectRequestId.class.getSimpleName();

  public static final String getSimpleName() {
    return SIMPLE_NAME;
  }
}
