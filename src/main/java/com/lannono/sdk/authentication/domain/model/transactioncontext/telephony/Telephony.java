/*
 * Describes the telephony part of a transaction context: a required subtype plus an optional
 * template, provider and flow, each serialized by Gson under its own key. Objects are made only
 * through Builder, whose constructor takes the subtype so that it is fixed before any optional
 * part is set. build then passes all four values to the private constructor.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.telephony;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Telephony implements JsonModel {

    @Nullable
    @SerializedName("flow")
    @Expose
    private Flow mFlow;

    @Nullable
    @SerializedName("provider")
    @Expose
    private Provider mProvider;

    /**
     * Set by the Builder constructor, so it is the one part every builder receives.
     */
    @NonNull
    @SerializedName("subType")
    @Expose
    private TelephonySubType mSubType;

    @Nullable
    @SerializedName("template")
    @Expose
    private Template mTemplate;

    private Telephony(@NonNull final TelephonySubType subType, @Nullable final Template template,
                      @Nullable final Provider provider, @Nullable final Flow flow) {
        mSubType = subType;
        mTemplate = template;
        mProvider = provider;
        mFlow = flow;
    }

    @Nullable
    public Flow getFlow() {
        return mFlow;
    }

    @Nullable
    public Provider getProvider() {
        return mProvider;
    }

    @NonNull
    public TelephonySubType getSubType() {
        return mSubType;
    }

    @Nullable
    public Template getTemplate() {
        return mTemplate;
    }

    /**
     * A Builder pattern is used to construct a Telephony
     */
    public static final class Builder {

        private Flow mFlow;

        private Provider mProvider;

        /**
         * Final, so the subtype chosen at construction cannot change; the optional parts start
         * null and stay null unless their setters are called.
         */
        private final TelephonySubType mSubType;

        private Template mTemplate;

        public Builder(@NonNull final TelephonySubType subType) {
            mSubType = subType;
        }

        /**
         * May be called repeatedly; each call creates a new Telephony from the current builder
         * state, sharing the same part objects.
         */
        public final Telephony build() {
            return new Telephony(mSubType, mTemplate, mProvider, mFlow);
        }

        public final Builder setFlow(@Nullable final Flow flow) {
            mFlow = flow;
            return this;
        }

        public final Builder setProvider(@Nullable final Provider provider) {
            mProvider = provider;
            return this;
        }

        public final Builder setTemplate(@Nullable final Template template) {
            mTemplate = template;
            return this;
        }
    }
}
