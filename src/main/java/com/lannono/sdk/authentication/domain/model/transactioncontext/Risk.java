/*
 * Carries risk data as a Gson model keyed by the annotated names: a numeric score, a result
 * string, a list of codes, named boolean flags, free-form context and metadata. Instances come
 * only from Risk.Builder, which collects values through chained calls and passes them all to the
 * private constructor in build. Unset references stay null except the code list, which the builder
 * starts as an empty ArrayList. Score and timestamp default to zero.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Risk implements JsonModel {

    @Expose
    @SerializedName("additionalRiskContext")
    @Nullable
    private Map<String, String> mAdditionalRiskContext;
    @Expose
    @SerializedName("codes")
    @Nullable
    private List<String> mCodes;
    @Expose
    @SerializedName("flags")
    @Nullable
    private Map<String, Boolean> mFlags;
    @Expose
    @SerializedName("metadata")
    @Nullable
    private Metadata mMetadata;
    @Expose
    @SerializedName("result")
    @Nullable
    private String mResult;
    /**
     * Primitive double, so an unset score is written as 0.0 and cannot be told apart from a real
     * zero score.
     */
    @Expose
    @SerializedName("score")
    @Nullable
    private double mScore;
    @Expose
    @SerializedName("timestamp")
    @Nullable
    private long mTimestamp;

    private Risk(
            @Nullable Metadata mMetadata, @Nullable double mScore, @Nullable String mResult,
            @Nullable List<String> mCodes, @Nullable Map<String, Boolean> mFlags,
            @Nullable Map<String, String> mAdditionalRiskContext, @Nullable long mTimestamp) {
        this.mMetadata = mMetadata;
        this.mScore = mScore;
        this.mResult = mResult;
        this.mCodes = mCodes;
        this.mFlags = mFlags;
        this.mAdditionalRiskContext = mAdditionalRiskContext;
        this.mTimestamp = mTimestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalRiskContext() {
        return mAdditionalRiskContext;
    }

    @Nullable
    public List<String> getCodes() {
        return mCodes;
    }

    @Nullable
    public Map<String, Boolean> getFlags() {
        return mFlags;
    }

    @Nullable
    public Metadata getMetadata() {
        return mMetadata;
    }

    @Nullable
    public String getResult() {
        return mResult;
    }

    @Nullable
    public double getScore() {
        return mScore;
    }

    @Nullable
    public long getTimestamp() {
        return mTimestamp;
    }

    public final static class Builder {
        private Map<String, String> mAdditionalRiskContext;
        /**
         * Starts empty so addCodes can append without a prior setCodes; a Risk built with no codes
         * therefore holds an empty list, not null.
         */
        private List<String> mCodes = new ArrayList<String>();
        private Map<String, Boolean> mFlags;
        private Metadata mMetadata;
        private String mResult;
        private double mScore;
        private long mTimestamp;

        /**
         * Appends to whichever list is current, including one passed to setCodes, so that list
         * must be mutable and non-null; a null argument is added as a null element. Because build
         * passes the list by reference, codes added after build also appear in risks already
         * built.
         */
        public Builder addCodes(@Nullable String mCodes) {
            this.mCodes.add(mCodes);

            return this;
        }

        public Risk build() {
            Risk risk = new Risk(mMetadata, mScore, mResult, mCodes, mFlags, mAdditionalRiskContext,
                                 mTimestamp);

            return risk;
        }

        public Builder setAdditionalRiskContext(
                @Nullable Map<String, String> mAdditionalRiskContext) {
            this.mAdditionalRiskContext = mAdditionalRiskContext;

            return this;
        }

        /**
         * Replaces the list instead of merging: addCodes("A") then setCodes(list) drops A, while
         * setCodes(list) then addCodes("A") appends A into the caller's list.
         */
        public Builder setCodes(@Nullable List<String> mCodes) {
            this.mCodes = mCodes;

            return this;
        }

        public Builder setFlags(@Nullable Map<String, Boolean> mFlags) {
            this.mFlags = mFlags;

            return this;
        }

        public Builder setMetadata(@Nullable Metadata mMetadata) {
            this.mMetadata = mMetadata;

            return this;
        }

        public Builder setResult(@Nullable String mResult) {
            this.mResult = mResult;

            return this;
        }

        public Builder setScore(@Nullable double mScore) {
            this.mScore = mScore;

            return this;
        }

        public Builder setTimestamp(@Nullable long mTimestamp) {
            this.mTimestamp = mTimestamp;

            return this;
        }
    }
}
