package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A type of {@link HostnameVerifier} that accepts a peer host when it ends with the
 * configured suffix, compared without the suffix's first character, and the session's
 * certificate matches that host.
 */

public class WildcardHostnameVerifier implements HostnameVerifier {

    @NonNull private final String domain;

    /**
     * Construct a verifier that checks the session's peer host against the given suffix.
     * The hostname argument of {@link #verify} is not used.
     */
    public WildcardHostnameVerifier(@NonNull String hostNameSuffix) {
        domain = hostNameSuffix;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override public boolean
    verify(String ignored, SSLSession session) {
        // The first character is dropped, so a suffix "*.b.c" is compared as ".b.c"; an empty
        // suffix throws here.
        String suffix = domain.substring(1);
        String peerHost = session.getPeerHost();
        // Both tests must pass: the suffix match and the platform's default check of the
        // certificate against the peer host.
        if (peerHost.endsWith(suffix)
                && HttpsURLConnection.getDefaultHostnameVerifier().verify(peerHost, session))
            return true;
        InternalLogger.getInstance().logHostnameMismatch();
        session.getPeerHost();
        return false;
    }
}
