package com.lannono.sdk.internal;

/**
 * Stand-in for a Callsign SDK holder under its obfuscated name (vendor code that can't be had): its nested listener
 * is what the touch channel (withChannel) is given; the bundled files call no member of it.
 */
public final class withAuthenticatorStatus {
    private withAuthenticatorStatus() {
    }

    public interface getAuthenticatorChallengeData {
    }
}
