package com.lannono.sdk.authentication.domain.model.transactioncontext.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.model.policy.authentication.Authenticator;
import com.lannono.sdk.authentication.domain.model.transactioncontext.authenticator.DeviceChannel;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Device details sent in the transaction context. Only type, channel and availability status are
 * required by the Builder; every other field may be left unset.
 */
public class Device implements JsonModel {

    /**
     * Device id
     */
    @SerializedName("deviceId") @Expose @Nullable
    private String mDeviceId;

    /**
     * Set of custom key value tuples for additional specific details
     */
    @SerializedName("additionalDeviceContext") @Expose @Nullable
    private Map<String,String> mAdditionalDeviceContext;

    /**
     * The device type supported with the device
     */
    @SerializedName("type") @Expose
    private DeviceType mDeviceType;

    /**
     * The device channel supported with the device
     */
    @SerializedName("deviceChannel") @Expose
    private DeviceChannel mDeviceChannel;

    /**
     * The APNS Push token is required for iOS device channels
     */
    @SerializedName("pushToken") @Expose @Nullable
    private String mPushToken;

    /**
     * Determines whether the iOS Push Token Certificate is a Sandbox Certificate or Production Certificate
     */
    @SerializedName("iosPushTokenSandboxCertificate") @Expose
    private boolean mIosPushTokenSandboxCertificate;

    /**
     * Available Status of the Device
     */
    @SerializedName("availabilityStatus") @Expose
    private AvailabilityStatus mAvailabilityStatus;

    //For Android device only. Null if not android.
    @SerializedName("mobileOs") @Expose @Nullable
    private String mMobileOs;

    //For Android device only. Null if not android.
    @SerializedName("mobileOsVersion") @Expose @Nullable
    private String mMobileOsVersion;

    //For Android device only. Null if not android.
    @SerializedName("brand") @Expose @Nullable
    private String mBrand;

    //For Android device only. Null if not android.
    @SerializedName("name") @Expose @Nullable
    private String mName;

    //For Android device only. Null if not android.
    @SerializedName("model") @Expose @Nullable
    private String mModel;

    //For Android device only. Null if not android.
    @SerializedName("version") @Expose @Nullable
    private String mVersion;

    //For Android device only. Null if not android.
    @SerializedName("serial") @Expose @Nullable
    private String mSerial;

    //The list of authenticators on the device.
    @SerializedName("authenticators") @Expose @Nullable
    private List<Authenticator>mAuthenticators;

    //Device creation timestamp.
    @SerializedName("creationTimeStamp") @Expose @Nullable
    private long mCreationTimeStamp;

    //Last update timestamp.
    @SerializedName("lastUpdateTimestamp") @Expose @Nullable
    private long mLastUpdateTimestamp;

    //For telecom device only.
    @SerializedName("subscriberId") @Expose @Nullable
    private String mSubscriberId;

    //The IP address of the device.
    @SerializedName("ipAddress") @Expose @Nullable
    private String mIpAddress;

    /**
     * Private, so instances come from Builder. Arguments must match the order used in build().
     * Several String parameters sit side by side, so swapping two of them still compiles.
     */
    private Device(@Nullable String deviceId,
        @Nullable Map<String,String> additionalDeviceContext, @NonNull DeviceType deviceType,
        @NonNull DeviceChannel deviceChannel, @Nullable String pushToken,
        boolean iosPushTokenSandboxCertificate,
        @NonNull AvailabilityStatus availabilityStatus, @Nullable String mobileOs,
        @Nullable String mobileOsVersion, @Nullable String brand, @Nullable String name,
        @Nullable String model, @Nullable String version, @Nullable String serial,
        @Nullable List<Authenticator> authenticators, @Nullable long creationTimestamp,
        @Nullable long lastUpdateTimestamp, @Nullable String subscriberId,
        @Nullable String ipAddress) {
        mDeviceId = deviceId;
        mAdditionalDeviceContext = additionalDeviceContext;
        mDeviceType = deviceType;
        mDeviceChannel = deviceChannel;
        mPushToken = pushToken;
        mIosPushTokenSandboxCertificate = iosPushTokenSandboxCertificate;
        mAvailabilityStatus = availabilityStatus;
        mMobileOs = mobileOs;
        mMobileOsVersion = mobileOsVersion;
        mBrand = brand;
        mName = name;
        mModel = model;
        mVersion = version;
        mSerial = serial;
        mAuthenticators = authenticators;
        // Timestamps are primitive longs: an unset timestamp is 0, never null, and Gson still
        // writes it as 0.
        mCreationTimeStamp = creationTimestamp;
        mLastUpdateTimestamp = lastUpdateTimestamp;
        mSubscriberId = subscriberId;
        mIpAddress = ipAddress;
    }
    
    @Nullable public Map<String, String> getAdditionalDeviceContext() {
        return mAdditionalDeviceContext;
    }

    @Nullable public List<Authenticator> getAuthenticators() {
        return mAuthenticators;
    }

    @NonNull public AvailabilityStatus getAvailabilityStatus() {
        return mAvailabilityStatus;
    }

    @Nullable public String getBrand() {
        return mBrand;
    }

    /**
     * Returns 0 when no creation time was set.
     */
    @Nullable public long getCreationTimeStamp() {
        return mCreationTimeStamp;
    }

    @NonNull public DeviceChannel getDeviceChannel() {
        return mDeviceChannel;
    }

    @Nullable public String getDeviceId() {
        return mDeviceId;
    }

    @NonNull public DeviceType getDeviceType() {
        return mDeviceType;
    }

    @Nullable public String getIpAddress() {
        return mIpAddress;
    }

    /**
     * Returns 0 when no update time was set.
     */
    @Nullable public long getLastUpdateTimestamp() {
        return mLastUpdateTimestamp;
    }

    @Nullable public String getMobileOs() {
        return mMobileOs;
    }

    @Nullable public String getMobileOsVersion() {
        return mMobileOsVersion;
    }

    @Nullable public String getModel() {
        return mModel;
    }

    @Nullable public String getName() {
        return mName;
    }

    @Nullable public String getPushToken() {
        return mPushToken;
    }

    @Nullable public String getSerial() {
        return mSerial;
    }

    @Nullable public String getSubscriberId() {
        return mSubscriberId;
    }

    @Nullable public String getVersion() {
        return mVersion;
    }

    /**
     * False unless the builder set it, which means a production certificate.
     */
    @NonNull public boolean isIosPushTokenSandboxCertificate() {
        return mIosPushTokenSandboxCertificate;
    }

    /**
     * Type, channel and availability status are final and fixed at construction. Every setter
     * returns this for chaining and replaces any earlier value.
     */
    public final static class Builder {

        private String mDeviceId;
        private Map<String,String> mAdditionalDeviceContext;
        private final DeviceType mDeviceType;
        private final DeviceChannel mDeviceChannel;
        private String mPushToken;
        private boolean mIosPushTokenSandboxCertificate = false; // Default is production
        private final AvailabilityStatus mAvailabilityStatus;
        private String mMobileOs;
        private String mMobileOsVersion;
        private String mBrand;
        private String mName;
        private String mModel;
        private String mVersion;
        private String mSerial;
        private List<Authenticator>mAuthenticators;
        /**
         * Stays 0 unless setCreationTimeStamp is called; no clock is read here.
         */
        private long mCreationTimeStamp;
        private long mLastUpdateTimestamp;
        private String mSubscriberId;
        private String mIpAddress;

        /**
         * Creates a Builder which will build a {@link Device}.
         *
         * @param deviceType
         * @param deviceChannel
         * @param availabilityStatus
         */
        public Builder(@NonNull DeviceType deviceType, @NonNull DeviceChannel deviceChannel,
            @NonNull AvailabilityStatus availabilityStatus) {
            mDeviceType = deviceType;
            mDeviceChannel = deviceChannel;
            mAvailabilityStatus = availabilityStatus;
        }

        /**
         * Each call builds a new Device from the current state. The map and authenticator list are
         * passed by reference, so later changes to them affect every Device built from this
         * builder.
         */
        public final Device build() {
            return new Device(mDeviceId, mAdditionalDeviceContext, mDeviceType, mDeviceChannel,
                mPushToken, mIosPushTokenSandboxCertificate, mAvailabilityStatus, mMobileOs,
                mMobileOsVersion, mBrand, mName, mModel, mVersion, mSerial, mAuthenticators,
                mCreationTimeStamp, mLastUpdateTimestamp, mSubscriberId, mIpAddress);
        }

        /**
         * Sets the Additional Device Context.
         *
         * @param additionalDeviceContext Set of custom key value tuples for additional specific
         * details
         */
        public final Builder setAdditionalDeviceContext(
            @Nullable Map<String,String> additionalDeviceContext) {
            // The caller's map is stored by reference, not copied.
            this.mAdditionalDeviceContext = additionalDeviceContext;
            return this;
        }

        /**
         * Sets the list of authenticator information.
         *
         * @param authenticators Information related to all authenticators on the device.
         */
        public final Builder setAuthenticators(@Nullable List<Authenticator> authenticators) {
            // The caller's list is stored by reference, so later edits to it reach the built
            // Device.
            mAuthenticators = authenticators;
            return this;
        }

        /**
         * Sets the Brand.
         *
         * @param brand Brand of the mobile device
         */
        public final Builder setBrand(@Nullable String brand) {
            this.mBrand = brand;
            return this;
        }

        /**
         * Sets the Creation Time Stamp.
         *
         * @param creationTimeStamp Device creation timestamp.
         */
        public final Builder setCreationTimeStamp(@Nullable long creationTimeStamp) {
            // Stored unchanged; zero or negative values are not rejected and no unit conversion is
            // done.
            this.mCreationTimeStamp = creationTimeStamp;
            return this;
        }

        /**
         * Sets the Device Id.
         *
         * @param deviceId Device id
         */
        public final Builder setDeviceId(@Nullable String deviceId) {
            this.mDeviceId = deviceId;
            return this;
        }

        /**
         * Sets the iOS Push Token Sandbox Certificate.
         *
         * @param iosPushTokenSandboxCertificate Determines whether the iOS Push Token Certificate
         * is a Sandbox Certificate or Production Certificate
         */
        public final Builder setIosPushTokenSandboxCertificate(
            boolean iosPushTokenSandboxCertificate) {
            // Passing true overrides the production default.
            this.mIosPushTokenSandboxCertificate = iosPushTokenSandboxCertificate;
            return this;
        }

        /**
         * Sets the Ip Address.
         *
         * @param ipAddress The IP Address of the device.
         */
        public final Builder setIpAddress(@Nullable String ipAddress) {
            // Stored as given; the address format is not checked.
            this.mIpAddress = ipAddress;
            return this;
        }

        /**
         * Sets the Last Update Timestamp.
         *
         * @param lastUpdateTimestamp Last update timestamp.
         */
        public final Builder setLastUpdateTimestamp(@Nullable long lastUpdateTimestamp) {
            this.mLastUpdateTimestamp = lastUpdateTimestamp;
            return this;
        }

        /**
         * Sets the Mobile Os.
         *
         * @param mobileOs For Android device only. Null if not android.
         */
        public final Builder setMobileOs(@Nullable String mobileOs) {
            // Not checked against the device type; any device accepts it.
            this.mMobileOs = mobileOs;
            return this;
        }

        /**
         * Sets the Mobile Os Version.
         *
         * @param mobileOsVersion For Android device only. Null if not android.
         */
        public final Builder setMobileOsVersion(@Nullable String mobileOsVersion) {
            this.mMobileOsVersion = mobileOsVersion;
            return this;
        }

        /**
         * Sets the Model.
         *
         * @param model Model of the mobile device
         */
        public final Builder setModel(@Nullable String model) {
            this.mModel = model;
            return this;
        }

        /**
         * Sets the Name.
         *
         * @param name Product name of the mobile device
         */
        public final Builder setName(@Nullable String name) {
            this.mName = name;
            return this;
        }

        /**
         * Sets the Push Token.
         *
         * @param pushToken The APNS Push token is required for iOS device channels
         */
        public final Builder setPushToken(@Nullable String pushToken) {
            // The builder does not check the token against the device channel or platform.
            this.mPushToken = pushToken;
            return this;
        }

        /**
         * Sets the Serial.
         *
         * @param serial Device Serial of the mobile device
         */
        public final Builder setSerial(@Nullable String serial) {
            this.mSerial = serial;
            return this;
        }

        /**
         * Sets the Subscriber Id.
         *
         * @param subscriberId For telecom device only.
         */
        public final Builder setSubscriberId(@Nullable String subscriberId) {
            // Accepted for any device type; nothing here restricts it.
            this.mSubscriberId = subscriberId;
            return this;
        }

        /**
         * Sets the Version.
         *
         * @param version Version of the mobile device
         */
        public final Builder setVersion(@Nullable String version) {
            this.mVersion = version;
            return this;
        }
    }
}
