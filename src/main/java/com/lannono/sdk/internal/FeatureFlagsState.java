/*
 * Holds four Boolean Single sources, each taken from a static flag() factory when an instance is
 * built. The six collaborators are passed unchanged to the processKex2Response superclass.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import io.reactivex.Single;

public final class FeatureFlagsState extends processKex2Response
{
    /**
     * Field initializers run after the superclass constructor returns, so these fields are still
     * null while that constructor runs.
     */
    public final Single<Boolean> flagOne = FirstFlagSource.flag();

    public final Single<Boolean> flagTwo = SecondFlagSource.flag();

    public final Single<Boolean> flagThree = AuthenticatorBase.flag();

    public final Single<Boolean> flagFour = ChallengeDataBase.flag();

    public FeatureFlagsState(@NonNull final KeySetProvider keySetProvider,
                             @NonNull final BooleanResultProvider booleanResultProvider,
                             @NonNull final AvailabilityChecker availabilityChecker,
                             @NonNull final EnabledStateSource enabledStateSource,
                             @NonNull final isInitializationComplete initializationComplete,
                             @NonNull final sdkInitRequest sdkInitRequest)
    {
        // Arguments go to the superclass in the same order as they are declared here.
        super(keySetProvider, booleanResultProvider, availabilityChecker, enabledStateSource, initializationComplete, sdkInitRequest);
    }
}
