/*
 * PIN authenticator built on BasePinAuthenticator. onPrepare runs a KeyAuthenticator, and
 * onAuthenticate requests a token from TokenSource using the schedulers from AuthMetadata. A token
 * finishes with SUCCESS and carries the token; any error finishes with FAILURE. A cancel finishes
 * with CANCELLED, and onRequestReady does nothing.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.internal.pin.AuthMetadata;
import com.lannono.sdk.internal.pin.BasePinAuthenticator;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;

public class PinAuthenticatorImpl extends BasePinAuthenticator {
    @NonNull private final AuthMetadata metadata;

    @Override
    public final void onPrepare(@NonNull AuthRequestContext requestContext) {
        super.onPrepare(requestContext);

        // Runs after the base preparation, so the request context is already set up when a new
        // KeyAuthenticator builder is handed over.
        runAuthenticator(new KeyAuthenticator.Builder(), requestContext);
    }

    @Override
    public final void onRequestReady(@NonNull AuthRequestContext requestContext) {
        // Nothing to do for PIN authentication.
    }

    @NonNull
    @Override
    public final AuthenticationOperation createOperation(
            @NonNull KeyAuthenticator authenticator,
            @NonNull AuthRequestContext requestContext
    ) {
        return authenticator.authenticate(requestContext, true);
    }

    /**
     * SdkServices.initialize() runs before authMetadata() is read, so the metadata comes from
     * initialized services.
     */
    public PinAuthenticatorImpl(@NonNull UiPresenter uiPresenter) {
        super(uiPresenter);
        SdkServices.initialize();
        metadata = SdkServices.authMetadata();
    }

    @Override
    public final void onAuthenticate(
            @NonNull ElementCode elementCode,
            boolean recoverable
    ) {
        // The work scheduler and result scheduler from metadata are passed to v and D, and the
        // success and failure handlers are passed to B.
        disposables.b(TokenSource.requestToken().v(metadata.workScheduler())
                .D(metadata.resultScheduler())
                .B(
                token -> {
                    handleToken(token);
                },

                this::handleFailure
        ));
    }

    @Override
    public final void onCancel() {
        finishWith(RequirementResultType.CANCELLED);
    }

    private void handleToken(String token) {
        finish(resultFor(RequirementResultType.SUCCESS)
                .withToken(token)
                .build());
    }

    /**
     * The throwable is not used, so every error becomes the same FAILURE result without detail.
     */
    private void handleFailure(Throwable throwable) {
        finish(resultFor(RequirementResultType.FAILURE)
                .build());
    }
}
