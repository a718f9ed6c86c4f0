package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Consent of one actor to one action type, used by both the PSD2 requirement and the PSD2 result.
 * Entity and consent type are required; target is optional.
 */
public class Consent implements JsonModel {

    /**
     * The actor giving consent. Can be any free-form string.
     */
    @SerializedName("entity") @Expose @NonNull
    private String mEntity;

    /**
     * The type of action being consented to
     */
    @SerializedName("consentType") @Expose @NonNull
    private String mConsentType;

    /**
     * Details of what the resourceType the consent is about and values for qualifying attributes.
     */
    @SerializedName("target") @Expose @Nullable
    private Map<String,String> mTarget;

    private Consent(@NonNull String entity, @NonNull String consentType,
        @Nullable Map<String,String> target) {
        mEntity = entity;
        mConsentType = consentType;
        mTarget = target;
    }

    @NonNull public String getConsentType() {
        return mConsentType;
    }

    @NonNull public String getEntity() {
        return mEntity;
    }

    @Nullable public Map<String, String> getTarget() {
        return mTarget;
    }

    /**
     * Entity and consent type are final and set once. The target map is kept by reference, so
     * changes made to it before build show up in the built Consent.
     */
    public final static class Builder {
        private final String mConsentType;
        private final String mEntity;
        private Map<String,String> mTarget;

        /**
         * Creates a Builder which will build a {@link Consent}
         *
         * @param entity
         * @param consentType
         */
        public Builder(@NonNull String entity, @NonNull String consentType) {
            mEntity = entity;
            mConsentType = consentType;
        }

        public final Consent build() {
            return new Consent(mEntity, mConsentType, mTarget);
        }

        /**
         * Sets the Target.
         *
         * @param target
         */
        public final Builder setTarget(@Nullable Map<String,String> target) {
            // Null is accepted and clears any target set earlier.
            this.mTarget = target;
            return this;
        }
    }
}
