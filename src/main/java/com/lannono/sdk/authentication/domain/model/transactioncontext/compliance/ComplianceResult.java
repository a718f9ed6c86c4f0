package com.lannono.sdk.authentication.domain.model.transactioncontext.compliance;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response-side compliance outcome. The constructor is private, so code builds instances through
 * Builder.
 */
public class ComplianceResult implements JsonModel {

    /**
     * Type of regulation. Required for indicating what type of Compliance Requirement the request
     * pertains to.
     */
    @SerializedName("type") @Expose @NonNull
    private RegulationType mRegulationType;

    /**
     * Whether the compliance requirements pass, fail, or not available
     */
    @SerializedName("result") @Expose @NonNull
    private ComplianceResultType mComplianceResultType;

    /**
     * The PSD2 result when applicable.
     */
    @SerializedName("psd2") @Expose @Nullable
    private Psd2Result mPsd2Result;

    /**
     * Timestamp indicating when the PSD2 requirement has passed or failed
     */
    @SerializedName("timestamp") @Expose @NonNull
    private long mTimestamp;

    /**
     * Private so that callers go through Builder, which fixes the required values up front.
     */
    private ComplianceResult(@NonNull RegulationType regulationType,
        @NonNull ComplianceResultType complianceResultType, @Nullable Psd2Result psd2Result,
        @NonNull long timestamp) {
        mRegulationType = regulationType;
        mComplianceResultType = complianceResultType;
        mPsd2Result = psd2Result;
        mTimestamp = timestamp;
    }

    @NonNull public ComplianceResultType getComplianceResultType() {
        return mComplianceResultType;
    }

    @Nullable public Psd2Result getPsd2Result() {
        return mPsd2Result;
    }

    @NonNull public RegulationType getRegulationType() {
        return mRegulationType;
    }

    @NonNull public long getTimestamp() {
        return mTimestamp;
    }
    
    /**
     * Regulation type, result type and timestamp are fixed when the builder is created. The PSD2
     * result is optional and stays null unless setPsd2Result is called.
     */
    public final static class Builder {

        private RegulationType mRegulationType;
        private ComplianceResultType mComplianceResultType;
        private Psd2Result mPsd2Result;
        private long mTimestamp;

        /**
         * Creates a Builder which will build a {@link ComplianceResult}.
         *
         * @param regulationType
         * @param complianceResultType
         * @param timestamp
         */
        public Builder(@NonNull RegulationType regulationType,
            @NonNull ComplianceResultType complianceResultType, @NonNull long timestamp) {
            mRegulationType = regulationType;
            mComplianceResultType = complianceResultType;
            mTimestamp = timestamp;
        }

        /**
         * Each call makes a new result from the current builder state. Results built from one
         * builder share the same Psd2Result reference.
         */
        public final ComplianceResult build() {
            return new ComplianceResult(mRegulationType, mComplianceResultType, mPsd2Result,
                mTimestamp);
        }

        /**
         * Sets the PSD2 Result.
         *
         * @param psd2Result
         */
        public final Builder setPsd2Result(@NonNull Psd2Result psd2Result) {
            // Replaces any earlier value, so only the last PSD2 result set is kept.
            this.mPsd2Result = psd2Result;
            return this;
        }
    }
}
