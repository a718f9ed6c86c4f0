package com.lannono.util;

/**
 * Stand-in for the Callsign SDK's digest algorithm names (vendor code that can't be had): each
 * reads as the name java.security.MessageDigest knows it by.
 */
public enum MessageDigestAlgorithm {
    SHA1("SHA-1");

    private final String algorithmName;

    MessageDigestAlgorithm(String algorithmName) {
        this.algorithmName = algorithmName;
    }

    @Override
    public String toString() {
        return algorithmName;
    }
}
