/*
 * Callback contract for a requirements check: implementers handle invalid data, failure text and a
 * combined result. The default onException calls InternalLogger and reads the cause but forwards
 * to none of the other callbacks, so an implementer must override it to surface the error.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;

public interface DataCollectorRequirementData$Creator {
    void onInvalidData(@Nullable String str);

    void onFailure(@Nullable String str);

    default void onException(@NonNull Throwable th) {
        InternalLogger.getDisplayValue().describeContents();
        th.getCause();
    }

    void onResult(@NonNull RequirementsCombinationResult requirementsCombinationResult);
}
