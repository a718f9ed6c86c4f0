package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Callsign SDK's device-id source (vendor code that can't be had), under the names withInternalId
 * gives it: the id collector {@link getId}, which asks its sources in the order they were added and answers with the
 * first id that one gives, and {@link getDisplayName}, the failure when none gives one.
 */
public final class getLastBoundTimestamp {

    private getLastBoundTimestamp() {
    }

    public abstract static class getId {
        private final List<IdentifierSource> sources = new ArrayList<>();

        protected final void addSource(@NonNull IdentifierSource source) {
            sources.add(source);
        }

        @NonNull
        public String getDisplayValue() throws getDisplayName {
            getDisplayName failure = new getDisplayName("No source gave an identifier");
            for (IdentifierSource source : sources) {
                try {
                    return source.getIdentifier();
                } catch (IdentifierSource.UnavailableException e) {
                    failure.addSuppressed(e);
                }
            }
            throw failure;
        }
    }

    public static class getDisplayName extends Exception {
        public getDisplayName(String message) {
            super(message);
        }

        public getDisplayName(Throwable cause) {
            super(cause);
        }
    }
}
