package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link AuthSessionInfo} holds the authentication mechanism mode and type of a session.
 */
public final class AuthSessionInfo {

    @NonNull
    public final AuthMechanismMode mechanismMode;

    @Nullable
    public final AuthMechanismType mechanismType;

    public AuthSessionInfo(@NonNull AuthMechanismMode aMechanismMode, @Nullable AuthMechanismType aMechanismType) {
        this.mechanismMode = aMechanismMode;
        this.mechanismType = aMechanismType;
    }
}
