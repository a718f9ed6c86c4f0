package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

/**
 * Holds the configuration, presenter and shared data of an authentication.
 */
public class AuthScreenController {

    /** Configuration of the authentication */
    @NonNull
    public final AuthConfig authConfig;

    /** Presenter to display authentication UI */
    @NonNull
    public final UiPresenter presenter;

    /** Challenge data of the authentication */
    @NonNull
    public final AuthenticatorChallengeData challengeData;

    /** Shared biometric data */
    @NonNull
    public final BiometricData biometricData;

    public AuthScreenController(@NonNull AuthConfig aAuthConfig, @NonNull UiPresenter aPresenter) {
        authConfig = aAuthConfig;
        presenter = aPresenter;
        challengeData = new AuthenticatorChallengeData();
        biometricData = ServiceLocator.getInstance().getBiometricData();
    }
}
