package com.lannono.sdk.internal;

/**
 * Stand-in for the Callsign SDK's URL helper (vendor code that can't be had): trims the gateway URL
 * and drops trailing slashes.
 */
public final class UrlUtils {
    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }
}
