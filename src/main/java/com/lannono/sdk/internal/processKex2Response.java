/*
 * Abstract holder for six collaborators: a key-set provider, an initialization-complete source, a
 * boolean-result provider, an availability checker, an enabled-state source and an init request.
 * The constructor is package-private, so only subclasses in this package can create instances.
 * keySetProvider and initializationComplete are public, and the other four are visible only inside
 * the package.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public abstract class processKex2Response {
    @NonNull
    public final KeySetProvider keySetProvider;
    @NonNull
    public final isInitializationComplete initializationComplete;
    @NonNull
    final BooleanResultProvider booleanResultProvider;
    @NonNull
    final AvailabilityChecker availabilityChecker;
    @NonNull
    final EnabledStateSource enabledStateSource;
    @NonNull
    final sdkInitRequest initRequest;

    /**
     * Stores each argument unchanged. The parameter order differs from the field order, so
     * subclasses must pass arguments by position carefully.
     */
    processKex2Response(@NonNull final KeySetProvider keySetProvider,
                        @NonNull final BooleanResultProvider booleanResultProvider,
                        @NonNull final AvailabilityChecker availabilityChecker,
                        @NonNull final EnabledStateSource enabledStateSource,
                        @NonNull final isInitializationComplete isInitializationComplete,
                        @NonNull final sdkInitRequest initRequest) {
        this.keySetProvider = keySetProvider;
        this.booleanResultProvider = booleanResultProvider;
        this.availabilityChecker = availabilityChecker;
        this.initializationComplete = isInitializationComplete;
        this.enabledStateSource = enabledStateSource;
        this.initRequest = initRequest;
    }
}
