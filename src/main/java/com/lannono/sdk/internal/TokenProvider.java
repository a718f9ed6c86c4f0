/*
 * Supplies a non-null token string on demand; the nested exceptions carry a message for token and
 * initialization failures, though getToken declares neither.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public interface TokenProvider {
    @NonNull
    String getToken();

    final class TokenException extends Exception {
        public TokenException(@NonNull String cause) {
            super(cause);
        }
    }

    final class InitializationException extends Exception {
        public InitializationException(@NonNull String cause) {
            super(cause);
        }
    }
}
