package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.RequirementResultType;

/**
 * Stand-in for the Callsign SDK's requirement result (vendor code that can't be had): what RequirementStore.resolve
 * builds for the requirement in progress (its id, result type, tenant, challenge and resolved identifier).
 */
public final class RequirementResult {
    @NonNull public final String requirementId;
    @Nullable public final RequirementResultType resultType;
    @Nullable public final String tenantId;
    @Nullable public final String challenge;
    @Nullable public final String identifier;
    /** The value shown for the outcome (a presenter's exit flow). */
    @Nullable public final String displayValue;
    /** The attributes that the requirement asks the device to collect. */
    @NonNull public final java.util.List<String> requiredAttributes;
    /** The user's answer, where the requirement asked for one (an intervention's). */
    @Nullable public final String response;
    /** The data a screen sends with the result, and the result's metadata. */
    @Nullable public final java.util.Map<String, String> payload;
    @Nullable public final java.util.Map<String, String> metadata;
    /** The error code of a result that failed. */
    @Nullable public final String errorCode;

    /** The result's type and shown value, as CollectionDetails reads them. */
    @Nullable
    public RequirementResultType getResultType() {
        return resultType;
    }

    @Nullable
    public String getDisplayName() {
        return displayValue;
    }

    RequirementResult(Builder builder) {
        requirementId = builder.requirementId;
        resultType = builder.resultType;
        tenantId = builder.tenantId;
        challenge = builder.challenge;
        identifier = builder.identifier;
        displayValue = builder.displayValue;
        requiredAttributes = builder.requiredAttributes;
        response = builder.response;
        payload = builder.payload;
        metadata = builder.metadata;
        errorCode = builder.errorCode;
    }

    public static final class Builder {
        @NonNull private final String requirementId;
        @Nullable private RequirementResultType resultType;
        @Nullable private String tenantId;
        @Nullable private String challenge;
        @Nullable private String identifier;
        @Nullable private String displayValue;
        @NonNull private java.util.List<String> requiredAttributes = new java.util.ArrayList<>();
        @Nullable private String response;
        @Nullable private java.util.Map<String, String> payload;
        @Nullable private java.util.Map<String, String> metadata;
        @Nullable private String errorCode;

        public Builder(@NonNull String requirementId) {
            this.requirementId = requirementId;
        }

        public Builder resultType(@Nullable RequirementResultType resultType) {
            this.resultType = resultType;
            return this;
        }

        public Builder tenantId(@Nullable String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Builder challenge(@Nullable String challenge) {
            this.challenge = challenge;
            return this;
        }

        public Builder identifier(@Nullable String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder withDisplayValue(@Nullable String displayValue) {
            this.displayValue = displayValue;
            return this;
        }

        public Builder requiredAttributes(@NonNull java.util.List<String> requiredAttributes) {
            this.requiredAttributes = requiredAttributes;
            return this;
        }

        public Builder setResponse(@Nullable String response) {
            this.response = response;
            return this;
        }

        /** A failure's message, as the value shown for the outcome. */
        public Builder withMessage(@Nullable String message) {
            return withDisplayValue(message);
        }

        /** The value a credential submission answers with, as the result's response. */
        public Builder withValue(@Nullable String value) {
            return setResponse(value);
        }

        /** The token a key-backed authenticator answers with, as the result's response. */
        public Builder withToken(@Nullable String token) {
            return setResponse(token);
        }

        public Builder withPayload(@Nullable java.util.Map<String, String> payload) {
            this.payload = payload;
            return this;
        }

        public Builder withMetadata(@Nullable java.util.Map<String, String> metadata) {
            this.metadata = metadata;
            return this;
        }

        public Builder errorCode(@Nullable String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public RequirementResult build() {
            return new RequirementResult(this);
        }

        /** withDisplayValue and build, under the names CollectionDetails$Builder calls them by. */
        public Builder getDisplayValue(@Nullable String displayValue) {
            return withDisplayValue(displayValue);
        }

        public RequirementResult getDisplayName() {
            return build();
        }
    }
}
