package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

/**
 * Stand-in for a Callsign SDK value type (vendor code that can't be had); the bundled files name the type only, so it lists no values.
 */
public enum Psd2FailureCode {
}
