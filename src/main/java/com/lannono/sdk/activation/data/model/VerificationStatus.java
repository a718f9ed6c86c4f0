/*
 * Defines three verification states as a closed set: required, succeeded or not required.
 */
package com.lannono.sdk.activation.data.model;

public enum VerificationStatus {
    REQUIRED, SUCCEEDED, NOT_REQUIRED
}
