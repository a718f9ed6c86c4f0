package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had) under the obfuscated name the bundled files use:
 * the base of a requirement presenter (simpleProtectPasswordClear), which the policy flow tells of a requirement to
 * answer, of one updated or cancelled, of an error, and of the user's result, and which hands the requirement's
 * result on; a result callback (RequirementData$Creator) names it as the presenter that answered.
 */
public abstract class valueOf {
    /** The host the presenter shows its screens in, while there is one. */
    @Nullable
    public Host getDisplayValue;
    /** Hears the results the presenter hands on. */
    @Nullable
    public RequirementListener resultListener;

    /** An error from the flow, with its message. */
    public abstract void AuthenticatorChallengeData(@Nullable String error);

    /** A requirement to answer. */
    public abstract void getAuthenticatorChallengeData(@NonNull setTenantId requirement);

    /** The requirement was cancelled. */
    public abstract void getDisplayValue();

    /** The requirement in progress was updated. */
    public abstract void AuthenticatorChallengeData(@NonNull setTenantId requirement);

    /** The user's result of the given type. */
    public abstract void AuthenticatorChallengeData(@NonNull RequirementResultType resultType);

    /** Hands a requirement's result on. */
    public void getId(@NonNull RequirementResult result) {
        RequirementListener listener = resultListener;
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /** Where a presenter shows its screens. */
    public interface Host {
        /** Whether a screen can be shown now. */
        boolean getAuthenticatorChallengeData();
    }
}
