/*
 * Describes a transaction for JSON transfer: a required timestamp, classification trees for type,
 * channel, brand, service and segment built from Hierarchy chains, free-form tags, and a string
 * map of extra details. The Builder constructor demands the timestamp, so every instance is
 * created with one. The chained setters fill the remaining fields before build passes everything
 * to the private constructor. Fields left unset remain null and, with default Gson settings, are
 * omitted from the output.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Transaction implements JsonModel {

    @Expose
    @SerializedName("additionalTransactionInformation")
    @Nullable
    private Map<String, String> mAdditionalTransactionInformation;
    @Expose
    @SerializedName("brand")
    @Nullable
    private Hierarchy mBrand;
    @Expose
    @SerializedName("channel")
    @Nullable
    private Hierarchy mChannel;
    @Expose
    @SerializedName("segment")
    @Nullable
    private Hierarchy mSegment;
    @Expose
    @SerializedName("service")
    @Nullable
    private Hierarchy mService;
    /**
     * Primitive long that is always written to JSON; the builder takes it in its constructor and
     * runs no range check, so 0 or a negative value is accepted.
     */
    @Expose
    @SerializedName("timestamp")
    @NonNull
    private long mTimestamp;
    @Expose
    @SerializedName("transactionTags")
    @Nullable
    private List<String> mTransactionTags;
    @Expose
    @SerializedName("type")
    @Nullable
    private Hierarchy mType;

    /**
     * Parameter order differs from field order, so build must pass arguments in exactly this
     * sequence; the five Hierarchy parameters share a type, and a swap would still compile.
     */
    private Transaction(
            @Nullable Hierarchy mType, @Nullable List<String> mTransactionTags,
            @Nullable Hierarchy mChannel, @Nullable Hierarchy mBrand, @Nullable Hierarchy mService,
            @Nullable Hierarchy mSegment,
            @Nullable Map<String, String> mAdditionalTransactionInformation,
            @NonNull long mTimestamp) {
        this.mType = mType;
        this.mTransactionTags = mTransactionTags;
        this.mChannel = mChannel;
        this.mBrand = mBrand;
        this.mService = mService;
        this.mSegment = mSegment;
        this.mAdditionalTransactionInformation = mAdditionalTransactionInformation;
        this.mTimestamp = mTimestamp;
    }

    @Nullable
    public Map<String, String> getAdditionalTransactionInformation() {
        return mAdditionalTransactionInformation;
    }

    @Nullable
    public Hierarchy getBrand() {
        return mBrand;
    }

    @Nullable
    public Hierarchy getChannel() {
        return mChannel;
    }

    @Nullable
    public Hierarchy getSegment() {
        return mSegment;
    }

    @Nullable
    public Hierarchy getService() {
        return mService;
    }

    @NonNull
    public long getTimestamp() {
        return mTimestamp;
    }

    @Nullable
    public List<String> getTransactionTags() {
        return mTransactionTags;
    }

    @Nullable
    public Hierarchy getType() {
        return mType;
    }

    public final static class Builder {
        private Map<String, String> mAdditionalTransactionInformation;
        private Hierarchy mBrand;
        private Hierarchy mChannel;
        private Hierarchy mService;
        private Hierarchy mSegment;
        private long mTimestamp;
        private List<String> mTransactionTags;
        private Hierarchy mType;

        /**
         * Taking the timestamp here rather than through a setter means no Transaction can be built
         * without one, and the builder offers no way to change it afterwards.
         */
        public Builder(@NonNull long mTimestamp) {
            this.mTimestamp = mTimestamp;
        }

        /**
         * Each call creates a new Transaction from the current builder state; Hierarchy objects
         * and collections are shared by reference between the builder and all results.
         */
        public Transaction build() {
            Transaction transaction = new Transaction(mType, mTransactionTags, mChannel, mBrand,
                                                      mService, mSegment,
                                                      mAdditionalTransactionInformation, mTimestamp);

            return transaction;
        }

        public Builder setAdditionalTransactionInformation(
                Map<String, String> mAdditionalTransactionInformation) {
            this.mAdditionalTransactionInformation = mAdditionalTransactionInformation;

            return this;
        }

        public Builder setBrand(Hierarchy mBrand) {
            this.mBrand = mBrand;

            return this;
        }

        public Builder setChannel(Hierarchy mChannel) {
            this.mChannel = mChannel;

            return this;
        }

        public Builder setSegment(Hierarchy mSegment) {
            this.mSegment = mSegment;

            return this;
        }

        public Builder setService(Hierarchy mService) {
            this.mService = mService;

            return this;
        }

        /**
         * Stores the caller's list itself, so later edits to that list change the built
         * transaction's tags.
         */
        public Builder setTransactionTags(List<String> mTransactionTags) {
            this.mTransactionTags = mTransactionTags;

            return this;
        }

        public Builder setType(Hierarchy mType) {
            this.mType = mType;

            return this;
        }
    }
}
