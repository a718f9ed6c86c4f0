/*
 * Prefixes the inherited display value with did-, so a super value of abc becomes did-abc. It
 * turns the superclass's checked getDisplayName exception into an AssertionError.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

public abstract class withInternalId extends getLastBoundTimestamp.getId {
    @NonNull
    @Override
    public final String getDisplayValue() {
        try {
            return new StringBuilder().append("did-").append(super.getDisplayValue()).toString();
        } catch (getLastBoundTimestamp.getDisplayName e) {
            //never happens
            ServiceLocator.getInstance().biometricConfig();
            throw new AssertionError(e);
        }
    }
}
