package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * PSD2 outcome inside a ComplianceResult. Consent is required; authorization code, exemption
 * reasons and failure codes are optional.
 */
public class Psd2Result implements JsonModel {

    /**
     * PSD2 Authorization Code
     */
    @SerializedName("scaAuthorizationCode") @Expose @Nullable
    private String mScaAuthorizationCode;

    /**
     * The PSD2 Consent details
     */
    @SerializedName("consent") @Expose @NonNull
    private Consent mConsent;

    /**
     * The reason for an SCA exemption (if SCA is exempted)
     */
    @SerializedName("scaExemptionReasons") @Expose @Nullable
    private List<Psd2ScaExemptionType> mScaExemptionReasons;

    /**
     * List of error codes if the result is failed
     */
    @SerializedName("failureCodes") @Expose @Nullable
    private List<Psd2FailureCode> mFailureCode;

    private Psd2Result(@Nullable String scaAuthorizationCode, @NonNull Consent consent,
        @Nullable List<Psd2ScaExemptionType> scaExemptionReasons,
        @Nullable List<Psd2FailureCode> failureCode) {
        mScaAuthorizationCode = scaAuthorizationCode;
        mConsent = consent;
        mScaExemptionReasons = scaExemptionReasons;
        mFailureCode = failureCode;
    }

    @NonNull public Consent getConsent() {
        return mConsent;
    }

    @Nullable public List<Psd2FailureCode> getFailureCode() {
        return mFailureCode;
    }

    @Nullable public String getScaAuthorizationCode() {
        return mScaAuthorizationCode;
    }

    @Nullable public List<Psd2ScaExemptionType> getScaExemptionReasons() {
        return mScaExemptionReasons;
    }

    public final static class Builder {

        private final Consent mConsent;
        private String mScaAuthorizationCode;
        /**
         * Both lists start empty, so a built result holds empty lists rather than null unless a
         * setter passes null.
         */
        private List<Psd2ScaExemptionType> mScaExemptionReasons = new ArrayList<>();
        private List<Psd2FailureCode> mFailureCode = new ArrayList<>();

        /**
         * Creates a Builder which will build a {@link com.lannono.sdk.authentication.domain.model.transactioncontext.compliance.Psd2Result}.
         *
         * @param consent consent details
         */
        public Builder(@NonNull Consent consent) {
            mConsent = consent;
        }

        /**
         * Appends to the current list, so codes build up across calls; duplicates and null entries
         * are kept. After setFailureCode, appends go into the list passed there.
         */
        public final Builder addFailureCode(@Nullable Psd2FailureCode failureCode) {
            mFailureCode.add(failureCode);
            return this;
        }

        public final Builder addScaExemptionReason(@Nullable Psd2ScaExemptionType scaExemptionReason) {
            mScaExemptionReasons.add(scaExemptionReason);
            return this;
        }

        /**
         * The result receives the builder's own lists, not copies. Adding codes or reasons after
         * build also changes results already built.
         */
        public final Psd2Result build() {
            return new Psd2Result(mScaAuthorizationCode, mConsent, mScaExemptionReasons,
                mFailureCode);
        }

        /**
         * Sets the Failure Code.
         *
         * @param failureCode List of error codes if the result is failed
         */
        public final Builder setFailureCode(@Nullable List<Psd2FailureCode> failureCode) {
            // Replaces the whole list and drops codes added before. The caller's list is stored by
            // reference.
            mFailureCode = failureCode;
            return this;
        }

        /**
         * Sets the Sca Authorization Code.
         *
         * @param scaAuthorizationCode PSD2 Authorization Code
         */
        public final Builder setScaAuthorizationCode(@Nullable String scaAuthorizationCode) {
            this.mScaAuthorizationCode = scaAuthorizationCode;
            return this;
        }

        /**
         * Sets the SCA Exemption Reasons.
         *
         * @param scaExemptionReasons The reason for an SCA exemption (if SCA is exempted)
         */
        public final Builder setScaExemptionReasons(
            @Nullable List<Psd2ScaExemptionType> scaExemptionReasons) {
            // Same as setFailureCode: earlier reasons are dropped and the caller's list is kept by
            // reference.
            this.mScaExemptionReasons = scaExemptionReasons;
            return this;
        }
    }
}
