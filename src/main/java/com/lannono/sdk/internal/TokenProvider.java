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
}
