package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

/**
 * Stand-in for a Callsign SDK type (vendor code that can't be had): the result of the requirement in progress, which
 * the OS collector is built with and DataCollectionManager resets and builds its results from.
 */
public class ResultHolder<T> {
    @Nullable
    private ResultEntry<T> entry;

    @Nullable
    public ResultEntry<T> getEntry() {
        return entry;
    }

    public void setEntry(@Nullable ResultEntry<T> entry) {
        this.entry = entry;
    }

    /** A result of the given outcome for the held requirement. */
    @NonNull
    public CollectionResult.Builder newResult(@NonNull RequirementResultType type) {
        ResultEntry<T> current = entry;
        return new CollectionResult.Builder(current == null ? null : current.getRequirementId(), type);
    }
}
