package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * Stand-in for one source of the Callsign SDK's device id (vendor code that can't be had), as Authenticator$Builder's
 * readers implement it: an id, or {@link UnavailableException} when the source has none.
 */
public interface IdentifierSource {
    @NonNull
    String getIdentifier() throws UnavailableException;

    class UnavailableException extends getLastBoundTimestamp.getDisplayName {
        public UnavailableException(String message) {
            super(message);
        }

        public UnavailableException(Throwable cause) {
            super(cause);
        }
    }
}
