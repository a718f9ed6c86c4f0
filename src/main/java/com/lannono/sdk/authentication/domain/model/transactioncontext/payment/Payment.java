/*
 * Holds the details of one payment as a set of fields that Gson reads and writes under the JSON
 * keys given in each @SerializedName. Callers fill a Payment.Builder through chained setters and
 * then call createPayment, which hands every builder field to the private constructor in one
 * positional call. The resulting object exposes only getters. Unset builder fields carry Java
 * defaults into the payment: null for the strings, map and metadata, false for the three flags, 0
 * for the timestamp and 0.0 for the value.
 */
package com.lannono.sdk.authentication.domain.model.transactioncontext.payment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.Metadata;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Within this code, instances come only from Builder.createPayment, since the sole constructor is
 * private; the class is typed as a JsonModel.
 */
public class Payment implements JsonModel {

    /**
     * Serialized as a JSON object whose values are all strings. The map reference passed in
     * through the Builder is kept as is, so the caller and this payment share one map.
     */
    @Nullable
    @SerializedName("additionalPaymentContext")
    @Expose
    private Map<String, String> mAdditionalPaymentContext;

    @Nullable
    @SerializedName("beneficiaryAccountNumber")
    @Expose
    private String mBeneficiaryAccountNumber;

    @Nullable
    @SerializedName("beneficiaryBic")
    @Expose
    private String mBeneficiaryBic;

    @Nullable
    @SerializedName("beneficiaryIban")
    @Expose
    private String mBeneficiaryIban;

    @Nullable
    @SerializedName("beneficiaryName")
    @Expose
    private String mBeneficiaryName;

    @Nullable
    @SerializedName("beneficiarySortCode")
    @Expose
    private String mBeneficiarySortCode;

    @Nullable
    @SerializedName("currency")
    @Expose
    private String mCurrency;

    @Nullable
    @SerializedName("debtor")
    @Expose
    private String mDebtor;

    @Nullable
    @SerializedName("debtorAccountNumber")
    @Expose
    private String mDebtorAccountNumber;

    @Nullable
    @SerializedName("debtorBic")
    @Expose
    private String mDebtorBic;

    @Nullable
    @SerializedName("debtorIban")
    @Expose
    private String mDebtorIban;

    @Nullable
    @SerializedName("debtorSortCode")
    @Expose
    private String mDebtorSortCode;

    /**
     * A primitive flag cannot be null: a builder that never sets it yields false, and Gson writes
     * that false rather than omitting the key.
     */
    @SerializedName("knownBeneficiaryFlag")
    @Expose
    private boolean mKnownBeneficiaryFlag;

    @SerializedName("metadata")
    @Expose
    private Metadata mMetadata;

    @Nullable
    @SerializedName("payee")
    @Expose
    private String mPayee;

    @Nullable
    @SerializedName("paymentId")
    @Expose
    private String mPaymentId;

    @Nullable
    @SerializedName("paymentType")
    @Expose
    private String mPaymentType;

    @SerializedName("subscriptionFlag")
    @Expose
    private boolean mSubscriptionFlag;

    /**
     * Defaults to 0 when the builder's setTimestamp is not called; no unit is applied or checked
     * here.
     */
    @SerializedName("timestamp")
    @Expose
    private long mTimestamp;

    /**
     * Stored as a double exactly as given, with no rounding, sign or currency check; an unset
     * builder gives 0.0.
     */
    @SerializedName("value")
    @Expose
    private double mValue;

    @SerializedName("whiteListedBeneficiaryFlag")
    @Expose
    private boolean mWhiteListedBeneficiaryFlag;

    /**
     * The parameter order differs from the field declaration order: metadata, then payment id and
     * type, then beneficiary, payee and debtor details, then the flags, value, currency, context
     * map and timestamp. Most neighbouring parameters are plain Strings, so any change here must
     * be mirrored in createPayment, or values would compile yet land in the wrong field.
     */
    private Payment(@Nullable final Metadata metadata, @Nullable final String paymentId,
                    @Nullable final String paymentType, @Nullable final String beneficiaryName,
                    @Nullable final String beneficiaryAccountNumber, @Nullable final String beneficiarySortCode,
                    @Nullable final String beneficiaryIban, @Nullable final String beneficiaryBic,
                    @Nullable final String payee, @Nullable final String debtor,
                    @Nullable final String debtorAccountNumber, @Nullable final String debtorSortCode,
                    @Nullable final String debtorIban, @Nullable final String debtorBic,
                    final boolean knownBeneficiaryFlag, final boolean whiteListedBeneficiaryFlag,
                    final boolean subscriptionFlag, final double value, @Nullable final String currency,
                    @Nullable final Map<String, String> additionalPaymentContext, final long timestamp) {

        // Each argument is stored unchanged, with no null, format or range checks.
        mMetadata = metadata;
        mPaymentId = paymentId;
        mPaymentType = paymentType;
        mBeneficiaryName = beneficiaryName;
        mBeneficiaryAccountNumber = beneficiaryAccountNumber;
        mBeneficiarySortCode = beneficiarySortCode;
        mBeneficiaryIban = beneficiaryIban;
        mBeneficiaryBic = beneficiaryBic;
        mPayee = payee;
        mDebtor = debtor;
        mDebtorAccountNumber = debtorAccountNumber;
        mDebtorSortCode = debtorSortCode;
        mDebtorIban = debtorIban;
        mDebtorBic = debtorBic;
        mKnownBeneficiaryFlag = knownBeneficiaryFlag;
        mWhiteListedBeneficiaryFlag = whiteListedBeneficiaryFlag;
        mSubscriptionFlag = subscriptionFlag;
        mValue = value;
        mCurrency = currency;
        mAdditionalPaymentContext = additionalPaymentContext;
        mTimestamp = timestamp;
    }

    /**
     * Returns the stored map itself, not a copy, so changes made through it alter this payment.
     */
    @Nullable
    public Map<String, String> getAdditionalPaymentContext() {
        return mAdditionalPaymentContext;
    }

    @Nullable
    public String getBeneficiaryAccountNumber() {
        return mBeneficiaryAccountNumber;
    }

    @Nullable
    public String getBeneficiaryBic() {
        return mBeneficiaryBic;
    }

    @Nullable
    public String getBeneficiaryIban() {
        return mBeneficiaryIban;
    }

    @Nullable
    public String getBeneficiaryName() {
        return mBeneficiaryName;
    }

    @Nullable
    public String getBeneficiarySortCode() {
        return mBeneficiarySortCode;
    }

    @Nullable
    public String getCurrency() {
        return mCurrency;
    }

    @Nullable
    public String getDebtor() {
        return mDebtor;
    }

    @Nullable
    public String getDebtorAccountNumber() {
        return mDebtorAccountNumber;
    }

    @Nullable
    public String getDebtorBic() {
        return mDebtorBic;
    }

    @Nullable
    public String getDebtorIban() {
        return mDebtorIban;
    }

    @Nullable
    public String getDebtorSortCode() {
        return mDebtorSortCode;
    }

    /**
     * Returns null when the builder never received setMetadata.
     */
    public Metadata getMetadata() {
        return mMetadata;
    }

    @Nullable
    public String getPayee() {
        return mPayee;
    }

    @Nullable
    public String getPaymentId() {
        return mPaymentId;
    }

    @Nullable
    public String getPaymentType() {
        return mPaymentType;
    }

    public long getTimestamp() {
        return mTimestamp;
    }

    public double getValue() {
        return mValue;
    }

    public boolean isKnownBeneficiaryFlag() {
        return mKnownBeneficiaryFlag;
    }

    public boolean isSubscriptionFlag() {
        return mSubscriptionFlag;
    }

    public boolean isWhiteListedBeneficiaryFlag() {
        return mWhiteListedBeneficiaryFlag;
    }

    /**
     * A mutable, reusable builder. Each setter overwrites one field and returns the same builder
     * for chaining, and createPayment may be called repeatedly, each time reading the current
     * values.
     */
    public static class Builder {
        /**
         * These fields mirror Payment's but carry no annotations, so they start at Java defaults
         * until set.
         */
        private Map<String, String> mAdditionalPaymentContext;

        private String mBeneficiaryAccountNumber;

        private String mBeneficiaryBic;

        private String mBeneficiaryIban;

        private String mBeneficiaryName;

        private String mBeneficiarySortCode;

        private String mCurrency;

        private String mDebtor;

        private String mDebtorAccountNumber;

        private String mDebtorBic;

        private String mDebtorIban;

        private String mDebtorSortCode;

        private boolean mKnownBeneficiaryFlag;

        private Metadata mMetadata;

        private String mPayee;

        private String mPaymentId;

        private String mPaymentType;

        private boolean mSubscriptionFlag;

        private long mTimestamp;

        private double mValue;

        private boolean mWhiteListedBeneficiaryFlag;

        /**
         * Passes the builder fields in the constructor's exact positional order. The builder stays
         * usable afterwards, and payments built from it share the same map and metadata
         * references.
         */
        @NonNull
        public Payment createPayment() {
            return new Payment(mMetadata, mPaymentId, mPaymentType, mBeneficiaryName,
                    mBeneficiaryAccountNumber, mBeneficiarySortCode, mBeneficiaryIban,
                    mBeneficiaryBic, mPayee, mDebtor, mDebtorAccountNumber, mDebtorSortCode,
                    mDebtorIban, mDebtorBic, mKnownBeneficiaryFlag, mWhiteListedBeneficiaryFlag,
                    mSubscriptionFlag, mValue, mCurrency, mAdditionalPaymentContext, mTimestamp);
        }

        /**
         * Stores the caller's map reference; passing null clears a previously set map.
         */
        @NonNull
        public Builder setAdditionalPaymentContext(final Map<String, String> additionalPaymentContext) {
            mAdditionalPaymentContext = additionalPaymentContext;
            return this;
        }

        @NonNull
        public Builder setBeneficiaryAccountNumber(final String beneficiaryAccountNumber) {
            mBeneficiaryAccountNumber = beneficiaryAccountNumber;
            return this;
        }

        @NonNull
        public Builder setBeneficiaryBic(final String beneficiaryBic) {
            mBeneficiaryBic = beneficiaryBic;
            return this;
        }

        @NonNull
        public Builder setBeneficiaryIban(final String beneficiaryIban) {
            mBeneficiaryIban = beneficiaryIban;
            return this;
        }

        @NonNull
        public Builder setBeneficiaryName(final String beneficiaryName) {
            mBeneficiaryName = beneficiaryName;
            return this;
        }

        @NonNull
        public Builder setBeneficiarySortCode(final String beneficiarySortCode) {
            mBeneficiarySortCode = beneficiarySortCode;
            return this;
        }

        @NonNull
        public Builder setCurrency(final String currency) {
            mCurrency = currency;
            return this;
        }

        @NonNull
        public Builder setDebtor(final String debtor) {
            mDebtor = debtor;
            return this;
        }

        @NonNull
        public Builder setDebtorAccountNumber(final String debtorAccountNumber) {
            mDebtorAccountNumber = debtorAccountNumber;
            return this;
        }

        @NonNull
        public Builder setDebtorBic(final String debtorBic) {
            mDebtorBic = debtorBic;
            return this;
        }

        @NonNull
        public Builder setDebtorIban(final String debtorIban) {
            mDebtorIban = debtorIban;
            return this;
        }

        @NonNull
        public Builder setDebtorSortCode(final String debtorSortCode) {
            mDebtorSortCode = debtorSortCode;
            return this;
        }

        /**
         * Each flag setter overwrites the previous value, so calling one with false gives the same
         * result as never calling it.
         */
        @NonNull
        public Builder setKnownBeneficiaryFlag(final boolean knownBeneficiaryFlag) {
            mKnownBeneficiaryFlag = knownBeneficiaryFlag;
            return this;
        }

        /**
         * If this is never called, the payment's metadata stays null.
         */
        @NonNull
        public Builder setMetadata(final Metadata metadata) {
            mMetadata = metadata;
            return this;
        }

        @NonNull
        public Builder setPayee(final String payee) {
            mPayee = payee;
            return this;
        }

        @NonNull
        public Builder setPaymentId(final String paymentId) {
            mPaymentId = paymentId;
            return this;
        }

        @NonNull
        public Builder setPaymentType(final String paymentType) {
            mPaymentType = paymentType;
            return this;
        }

        @NonNull
        public Builder setSubscriptionFlag(final boolean subscriptionFlag) {
            mSubscriptionFlag = subscriptionFlag;
            return this;
        }

        /**
         * Stored as a long without conversion; for example, setTimestamp(1500L) leads to
         * getTimestamp() returning 1500.
         */
        @NonNull
        public Builder setTimestamp(final long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        /**
         * The last call wins: setValue(10.5) followed by setValue(20.0) makes createPayment
         * produce a value of 20.0.
         */
        @NonNull
        public Builder setValue(final double value) {
            mValue = value;
            return this;
        }

        /**
         * Like the other setters, it changes only the builder; payments already created keep the
         * flag they had.
         */
        @NonNull
        public Builder setWhiteListedBeneficiaryFlag(final boolean whiteListedBeneficiaryFlag) {
            mWhiteListedBeneficiaryFlag = whiteListedBeneficiaryFlag;
            return this;
        }
    }
}
