/*
 * Wraps one optional UsernameAvailability under the JSON key "state" and cannot be changed once
 * built. equals and hashCode agree: two holders with the same instance give the same hash.
 */
package com.lannono.sdk.internal;

import androidx.annotation.Nullable;

import com.lannono.sdk.activation.UsernameAvailability;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateHolder implements JsonModel {
    @SerializedName("state")
    @Nullable
    @Expose
    private final UsernameAvailability state;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Compares with ==, so two holders match only when they hold the same instance or both
        // hold null. The exact class check keeps a subclass instance unequal.
        return this.state == ((StateHolder) o).state;
    }

    @Nullable
    public UsernameAvailability getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        UsernameAvailability usernameAvailability = this.state;
        if (usernameAvailability != null) {
            return usernameAvailability.hashCode();
        }
        // A null state hashes to 0.
        return 0;
    }

    public StateHolder(@Nullable UsernameAvailability state) {
        this.state = state;
    }
}
