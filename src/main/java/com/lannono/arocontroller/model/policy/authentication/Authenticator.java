/*
 * Describes one authenticator as a Gson-mapped JSON model: its mechanism, channels, validation and
 * delivery modes, identifiers, counters, timestamps and free-form attributes. The constructor is
 * private, so instances come from the nested Builder or from Gson deserialization. The Builder
 * starts from a required class name and mechanism, each with-method sets one field and returns the
 * same Builder for chaining, and build hands all nineteen values to the constructor in order.
 * After construction the only mutator is setMechanism; every other field is read through its
 * getter.
 */
package com.lannono.arocontroller.model.policy.authentication;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeliveryMode;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.ValidationMode;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.DataCollector;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Authenticator implements JsonModel {

    @Expose
    @SerializedName("additionalAttributes")
    @Nullable
    private Map<String, String> mAdditionalAttributes;

    /**
     * Marked non-null, yet the Builder assigns it only through withAuthenticatorStatus, so an
     * Authenticator built without that call holds null here.
     */
    @Expose
    @SerializedName("authenticatorStatus")
    @NonNull
    private AuthenticatorStatus mAuthenticatorStatus;

    @Expose
    @SerializedName("bindChannel")
    private DeviceChannel mBindChannel;

    @Expose
    @SerializedName("channel")
    private DeviceChannel mChannel;

    @Expose
    @SerializedName("className")
    private String mClassName;

    @Expose
    @SerializedName("collector")
    @Nullable
    private DataCollector mDataCollector;

    @Expose
    @SerializedName("deliveryMode")
    private DeliveryMode mDeliveryMode;

    @Expose
    @SerializedName("deviceInstanceId")
    private String mDeviceInstanceId;

    @Expose
    @SerializedName("displayId")
    @Nullable
    private String mDisplayId;

    @Expose
    @SerializedName("displayName")
    @Nullable
    private String mDisplayName;

    @Expose
    @SerializedName("internalId")
    @Nullable
    private String mInternalId;

    /**
     * A boxed Long rather than long, so null can mean no bind time was given, distinct from a time
     * of 0; mTimestamp works the same way.
     */
    @Expose
    @SerializedName("lastBoundTimestamp")
    @Nullable
    private Long mLastBoundTimestamp;

    @Expose
    @SerializedName("mechanism")
    @Nullable
    private AuthMechanism mMechanism;

    /**
     * Primitive, so it is 0 rather than null when the Builder never sets it; preference and
     * strength behave the same way.
     */
    @Expose
    @SerializedName("currentFailureCount")
    private int mCurrentFailureCount;

    /**
     * Serialized under dynamicLinkingFlag, and false unless withIsSuitableForDynamicLinking sets
     * it.
     */
    @Expose
    @SerializedName("dynamicLinkingFlag")
    private boolean mIsSuitableForDynamicLinking;

    @Expose
    @SerializedName("preference")
    private int mPreference;

    @Expose
    @SerializedName("strength")
    private int mStrength;

    @Expose
    @SerializedName("timestamp")
    @Nullable
    private Long mTimestamp;

    @Expose
    @SerializedName("validationMode")
    private ValidationMode mValidationMode;

    /**
     * Takes its arguments by position, and several share a type (five Strings, two DeviceChannels,
     * three ints, two Longs), so swapping, for example, channel and bindChannel still compiles;
     * build must pass them in this exact order. Each value, the attributes map included, is stored
     * as given with no copy or check.
     */
    private Authenticator(@Nullable String internalId, String deviceInstanceId, DeviceChannel channel, DeviceChannel bindChannel, String className, ValidationMode validationMode, DeliveryMode deliveryMode, @Nullable String displayId, @Nullable String displayName, @Nullable AuthMechanism mechanism, int preference, int strength, int currentFailureCount, boolean isSuitableForDynamicLinking, @Nullable Long timestamp, @Nullable Map<String, String> additionalAttributes, @NonNull AuthenticatorStatus status, @Nullable Long lastBoundTimestamp, DataCollector collector) {
        this.mInternalId = internalId;
        this.mDeviceInstanceId = deviceInstanceId;
        this.mChannel = channel;
        this.mBindChannel = bindChannel;
        this.mClassName = className;
        this.mValidationMode = validationMode;
        this.mDeliveryMode = deliveryMode;
        this.mDisplayId = displayId;
        this.mDisplayName = displayName;
        this.mMechanism = mechanism;
        this.mPreference = preference;
        this.mStrength = strength;
        this.mCurrentFailureCount = currentFailureCount;
        this.mIsSuitableForDynamicLinking = isSuitableForDynamicLinking;
        this.mTimestamp = timestamp;
        this.mAdditionalAttributes = additionalAttributes;
        this.mAuthenticatorStatus = status;
        this.mLastBoundTimestamp = lastBoundTimestamp;
        this.mDataCollector = collector;
    }

    @Nullable
    public Map<String, String> getAdditionalAttributes() {
        return this.mAdditionalAttributes;
    }

    public AuthenticatorStatus getAuthenticatorStatus() {
        return this.mAuthenticatorStatus;
    }

    @Nullable
    public DeviceChannel getBindChannel() {
        return this.mBindChannel;
    }

    @Nullable
    public DeviceChannel getChannel() {
        return this.mChannel;
    }

    @Nullable
    public String getClassName() {
        return this.mClassName;
    }

    @Nullable
    public int getCurrentFailureCount() {
        return this.mCurrentFailureCount;
    }

    @Nullable
    public DataCollector getDataCollector() {
        return this.mDataCollector;
    }

    @Nullable
    public DeliveryMode getDeliveryMode() {
        return this.mDeliveryMode;
    }

    @Nullable
    public String getDeviceInstanceId() {
        return this.mDeviceInstanceId;
    }

    @Nullable
    public String getDisplayId() {
        return this.mDisplayId;
    }

    @Nullable
    public String getDisplayName() {
        return this.mDisplayName;
    }

    @Nullable
    public String getInternalId() {
        return this.mInternalId;
    }

    @Nullable
    public Long getLastBoundTimestamp() {
        return this.mLastBoundTimestamp;
    }

    @Nullable
    public AuthMechanism getMechanism() {
        return this.mMechanism;
    }

    public int getPreference() {
        return this.mPreference;
    }

    public int getStrength() {
        return this.mStrength;
    }

    @Nullable
    public Long getTimestamp() {
        return this.mTimestamp;
    }

    @Nullable
    public ValidationMode getValidationMode() {
        return this.mValidationMode;
    }

    public boolean isSuitableForDynamicLinking() {
        return this.mIsSuitableForDynamicLinking;
    }

    /**
     * Replaces the mechanism chosen at build time; it also accepts null, after which getMechanism
     * returns null.
     */
    public void setMechanism(@Nullable AuthMechanism authMechanism) {
        this.mMechanism = authMechanism;
    }

    /**
     * Collects values one field at a time, so callers set only those they need; anything left
     * unset reaches the Authenticator as null, 0 or false.
     */
    public static class Builder {
        private Map<String, String> mAdditionalAttributes;
        private AuthenticatorStatus mAuthenticatorStatus;
        private DeviceChannel mBindChannel;
        private DeviceChannel mChannel;
        private String mClassName;
        private DataCollector mDataCollector;
        private DeliveryMode mDeliveryMode;
        private String mDeviceInstanceId;
        private String mDisplayId;
        private String mDisplayName;
        private String mInternalId;
        private boolean mIsSuitableForDynamicLinking;
        private Long mLastBoundTimestamp;
        private AuthMechanism mMechanism;
        private int mCurrentFailureCount;
        private int mPreference;
        private int mStrength;
        private Long mTimestamp;
        private ValidationMode mValidationMode;

        /**
         * Class name and mechanism are the only values required up front, and they are stored
         * without a null check.
         */
        public Builder(@NonNull String className, @NonNull AuthMechanism authMechanism) {
            this.mClassName = className;
            this.mMechanism = authMechanism;
        }

        /**
         * Each call makes a new Authenticator from the Builder's current state, so one Builder can
         * yield several instances; they all share the same attributes map object, since it is
         * passed by reference.
         */
        public Authenticator build() {
            return new Authenticator(this.mInternalId, this.mDeviceInstanceId, this.mChannel, this.mBindChannel, this.mClassName, this.mValidationMode, this.mDeliveryMode, this.mDisplayId, this.mDisplayName, this.mMechanism, this.mPreference, this.mStrength, this.mCurrentFailureCount, this.mIsSuitableForDynamicLinking, this.mTimestamp, this.mAdditionalAttributes, this.mAuthenticatorStatus, this.mLastBoundTimestamp, this.mDataCollector);
        }

        /**
         * Stores the caller's map itself, so changing that map after build alters what
         * getAdditionalAttributes returns.
         */
        public Builder withAdditionalAttributes(Map<String, String> additionalAttributes) {
            this.mAdditionalAttributes = additionalAttributes;
            return this;
        }

        /**
         * Calling a with-method twice keeps the later value, since each one just overwrites its
         * field.
         */
        public Builder withAuthenticatorStatus(AuthenticatorStatus authenticatorStatus) {
            this.mAuthenticatorStatus = authenticatorStatus;
            return this;
        }

        public Builder withBindChannel(DeviceChannel bindChannel) {
            this.mBindChannel = bindChannel;
            return this;
        }

        public Builder withChannel(DeviceChannel channel) {
            this.mChannel = channel;
            return this;
        }

        /**
         * No range is enforced, so a negative count passes straight through to the built
         * Authenticator.
         */
        public Builder withCurrentFailureCount(int failureCount) {
            this.mCurrentFailureCount = failureCount;
            return this;
        }

        public Builder withDeliveryMode(DeliveryMode deliveryMode) {
            this.mDeliveryMode = deliveryMode;
            return this;
        }

        public Builder withDeviceInstanceId(String deviceInstanceId) {
            this.mDeviceInstanceId = deviceInstanceId;
            return this;
        }

        public Builder withDisplayId(String displayId) {
            this.mDisplayId = displayId;
            return this;
        }

        public Builder withDisplayName(String displayName) {
            this.mDisplayName = displayName;
            return this;
        }

        public Builder withInternalId(String internalId) {
            this.mInternalId = internalId;
            return this;
        }

        public Builder withIsSuitableForDynamicLinking(boolean isSuitableForDynamicLinking) {
            this.mIsSuitableForDynamicLinking = isSuitableForDynamicLinking;
            return this;
        }

        /**
         * Passing null clears a time set by an earlier call, leaving the built Authenticator with
         * no bind time.
         */
        public Builder withLastBoundTimestamp(@Nullable Long lastBoundTimestamp) {
            this.mLastBoundTimestamp = lastBoundTimestamp;
            return this;
        }

        public Builder withPreference(int preference) {
            this.mPreference = preference;
            return this;
        }

        public Builder withStrength(int strength) {
            this.mStrength = strength;
            return this;
        }

        /**
         * Takes a boxed Long, so null stays null here rather than becoming 0.
         */
        public Builder withTimestamp(Long timestamp) {
            this.mTimestamp = timestamp;
            return this;
        }

        public Builder withValidationMode(ValidationMode validationMode) {
            this.mValidationMode = validationMode;
            return this;
        }
    }
}
