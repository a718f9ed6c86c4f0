package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's transaction details (vendor code that can't be had); TransactionChallengeData
 * carries them, and the bundled files name the type only.
 */
public final class TransactionDetails {
}
