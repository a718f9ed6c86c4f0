/*
 * A JSON model for Gson that holds a fixed schema identifier, an optional request payload of
 * generic type T, an optional state string and an optional requirements result. Instances can only
 * be made through the nested Builder: callers set its public fields, then build() checks that at
 * least one of request or transaction is present.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinervaResponse<T> implements JsonModel {

    /**
     * The initializer has one fixed entry, so every instance serializes the same schema
     * identifier, whatever the builder was given.
     */
    @SerializedName("schemas")
    @Expose
    @NonNull
    private final String[] schemas = {
            "urn:callsign:params:schemas:core:1.0:MinervaResponse"
    };

    @SerializedName("request")
    @Expose
    @Nullable
    private final T request;

    @SerializedName("state")
    @Expose
    @Nullable
    private final String state;

    @SerializedName("transaction")
    @Expose
    @Nullable
    private final RequirementsCombinationResult transaction;

    /**
     * Private, so Builder.build() is the only way to create an instance.
     */
    private MinervaResponse(@Nullable T request,
                            @Nullable String state,
                            @Nullable RequirementsCombinationResult transaction) {
        this.request = request;
        this.state = state;
        this.transaction = transaction;
    }

    @Nullable
    public RequirementsCombinationResult getTransaction() {
        return transaction;
    }

    @Nullable
    public T getRequest() {
        return request;
    }

    public static final class Builder<T> {

        @Nullable
        public T request;

        @Nullable
        public RequirementsCombinationResult transaction;

        @Nullable
        public String state;

        public final MinervaResponse<T> build() {

            // Only request and transaction count here; state may be null or set. For example, a
            // builder with only state set throws, while one with only transaction set builds.
            if (request == null && transaction == null)
                throw new IllegalArgumentException("You should add request or transaction value.");

            return new MinervaResponse<>(request, state, transaction);
        }
    }
}
