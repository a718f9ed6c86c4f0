package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import j8.t_2;

public final class FeatureFlagsState extends SdkStateBase
{
    public final t_2<Boolean> flagOne = FirstFlagSource.flag();

    public final t_2<Boolean> flagTwo = SecondFlagSource.flag();

    public final t_2<Boolean> flagThree = AuthenticatorBase.flag();

    public final t_2<Boolean> flagFour = ChallengeDataBase.flag();

    public FeatureFlagsState(@NonNull final KeySetProvider keySetProvider,
                             @NonNull final BooleanResultProvider booleanResultProvider,
                             @NonNull final AvailabilityChecker availabilityChecker,
                             @NonNull final EnabledStateSource enabledStateSource,
                             @NonNull final InitializationStatus initializationComplete,
                             @NonNull final SdkInitRequest sdkInitRequest)
    {
        super(keySetProvider, booleanResultProvider, availabilityChecker, enabledStateSource, initializationComplete, sdkInitRequest);
    }
}
