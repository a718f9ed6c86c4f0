/*
 * Stores two boolean flags, set once by the constructor and never changed, and returns each
 * through its own getter.
 */
package com.lannono.cryptolib.model;

public class Init {
    private final boolean authenticatorChallengeData;

    private final boolean id;

    /**
     * The challenge-data flag comes first and the id flag second, so swapped arguments compile but
     * silently exchange the two values.
     */
    public Init(boolean authenticatorChallengeData, boolean id) {
        this.authenticatorChallengeData = authenticatorChallengeData;
        this.id = id;
    }

    public boolean hasId() {
        return id;
    }

    public boolean hasAuthenticatorChallengeData() {
        return authenticatorChallengeData;
    }
}
