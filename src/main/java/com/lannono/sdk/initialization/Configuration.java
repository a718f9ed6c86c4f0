/*
 * Collects SDK settings through Builder and produces an immutable-field Configuration. The Builder
 * checks each argument as it is given: no empty organization ID or SDK key, at most three pinning
 * hashes, each of 64 hex digits, and a PIN length from 4 to 6. build() also requires a gateway URL
 * and at least one hash. Getters then supply defaults, turning an unset call timeout into
 * DEFAULT_CALL_TIMEOUT and optional flags into presence checks.
 */
package com.lannono.sdk.initialization;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.internal.StringUtils;
import com.lannono.sdk.internal.UrlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * Configuration data used to configure the call sign sdk
 */

public class Configuration {
    /**
     * Just a key looked up in the optional flags; getIncludeUserIdInResultsFlag turns its presence
     * into 1 or 0.
     */
    public static final int FLAG_INCLUDE_USER_ID_IN_RESULTS = 628;
    /**
     * Returned by getCallTimeout whenever the set timeout is zero or negative.
     */
    public static final int DEFAULT_CALL_TIMEOUT = 60;
    public static final int DEFAULT_PIN_LENGTH = 4;

    /**
     * matches() must cover the whole string, so the hash must be exactly 64 hex digits in either
     * case, the length of a SHA-256 digest; a prefixed or base64 form fails.
     */
    private static final Pattern SHA256_PATTERN = Pattern.compile("[0-9a-fA-F]{64}");

    public static class Builder {
        @NonNull
        private final String mOrganizationId;
        @NonNull
        private final String mSdkKey;
        @NonNull
        private final List<String> mCertHashes = new ArrayList<>();
        @NonNull
        private final List<Integer> mOptionalFlags = new ArrayList<>();
        @NonNull
        private final StringUtils mTextUtils = new StringUtils();
        @Nullable
        private String mEndpoint;
        private int mPinLength = DEFAULT_PIN_LENGTH;
        /**
         * Zero means unset; the getter swaps any value of zero or below for the default.
         */
        private int mCallTimeout = 0;

        public Builder(@NonNull String organizationId, @NonNull String sdkKey) {
            if (StringUtils.isEmpty(organizationId)) {
                throw new IllegalArgumentException("Organization ID cannot be empty");
            }

            if (StringUtils.isEmpty(sdkKey)) {
                throw new IllegalArgumentException("SDK Key cannot be empty");
            }

            mOrganizationId = organizationId;
            mSdkKey = sdkKey;
        }

        @NonNull
        public Builder addTlsPinningHash(@NonNull String certificateHash) {
            if (StringUtils.isEmpty(certificateHash)) {
                throw new IllegalArgumentException("Certificate hash cannot be empty");
            }

            // The limit is checked before the format, so with three hashes stored, 3 + 1 = 4 > 3
            // throws the size message even for a badly formed hash.
            if (mCertHashes.size() + 1 > TLS_HASHES_LIMIT) {
                throw new IllegalArgumentException(MAX_SIZE_ERROR_MESSAGE);
            }

            // Validate TLS hash
            if (isInvalidTlsHash(certificateHash)) {
                throw new IllegalArgumentException("Provided TLS certificate hash is not valid: " + certificateHash);
            }

            // Add cert
            mCertHashes.add(certificateHash);
            return this;
        }

        @NonNull
        public Builder addTlsPinningHashes(@NonNull List<String> certificateHashes) {
            // The whole list is checked before anything is added, so one bad hash throws and
            // leaves the stored hashes unchanged.
            if (certificateHashes.isEmpty()) {
                throw new IllegalArgumentException("Certificate hash list cannot be empty");
            }

            // For example, two stored plus two new gives 4 > 3 and throws, with nothing added.
            if ((mCertHashes.size() + certificateHashes.size()) > TLS_HASHES_LIMIT) {
                throw new IllegalArgumentException(MAX_SIZE_ERROR_MESSAGE);
            }

            // Validate TLS hash
            if (isInvalidTlsHash(certificateHashes)) {
                throw new IllegalArgumentException("Provided TLS certificate hash is not valid: " + certificateHashes);
            }

            // Add cert
            mCertHashes.addAll(certificateHashes);
            return this;
        }

        private boolean isInvalidTlsHash(String hash) {
            return !SHA256_PATTERN.matcher(hash).matches();
        }

        private boolean isInvalidTlsHash(List<String> hashes) {
            for (String hash : hashes) {
                if (isInvalidTlsHash(hash)) return true;
            }
            return false;
        }

        @NonNull
        public Configuration build() {
            // Checks the value that gatewayUrl stored after normalizing, so gatewayUrl must be
            // called before build.
            if (StringUtils.isEmpty(mEndpoint)) {
                throw new IllegalArgumentException("Endpoint cannot be empty");
            }

            // Enforce the same rules again
            if (mCertHashes.isEmpty()) {
                // At least one pinning hash must have been added by this point.
                throw new IllegalArgumentException("Certificate hash cannot be empty");
            }
            // The builder's own lists are handed over as they are, so adding hashes or flags to
            // this builder after build also changes the lists of the built Configuration.
            return new Configuration(mPinLength, mSdkKey, mOrganizationId, mEndpoint, mCertHashes, mOptionalFlags, mCallTimeout);
        }

        @NonNull
        public Builder gatewayUrl(@NonNull String endpoint) {
            mEndpoint = UrlUtils.normalizeUrl(endpoint);
            return this;
        }

        @NonNull
        public Builder optionalFlags(@Nullable int... flags) {
            // A null array is ignored, and repeated flags are all kept; only presence matters to
            // containsFlag.
            if (flags != null) {
                for (int flag : flags) {
                    mOptionalFlags.add(flag);
                }
            }
            return this;
        }

        @NonNull
        public Builder pinLength(int pinLength) {
            // Both ends are allowed, so 4, 5 and 6 pass and 3 or 7 throw; if this is never called,
            // the default of 4 is kept.
            if (pinLength < 4 || pinLength > 6) {
                throw new IllegalArgumentException("pinLength should be a value between 4 and 6");
            }
            mPinLength = pinLength;
            return this;
        }

        /**
         * Any value is accepted here; a value of zero or below falls back to the default in
         * getCallTimeout.
         */
        public Builder setCallTimeout(int callTimeout) {
            mCallTimeout = callTimeout;
            return this;
        }

        /**
         * The text states the number 3 itself, so it has to be kept in step with TLS_HASHES_LIMIT.
         */
        @NonNull
        private final static String MAX_SIZE_ERROR_MESSAGE = "Please only provide a maximum of 3 pinning certificate hashes";
        @NonNull
        private final static int TLS_HASHES_LIMIT = 3;
    }

    private final int mPinLength;
    @NonNull
    private final String mSdkKey;
    @NonNull
    private final String mOrganizationId;
    @NonNull
    private final String mEndpoint;
    @Nullable
    private final List<Integer> mOptionalFlags;
    @NonNull
    private final List<String> mCertHashes;
    private final int mCallTimeout;

    private Configuration(int pinLength,
                          @NonNull String sdkKey,
                          @NonNull String organizationId,
                          @NonNull String endpoint,
                          @NonNull List<String> certHashes,
                          @Nullable List<Integer> optionalFlags,
                          int callTimeout) {
        mPinLength = pinLength;
        mSdkKey = sdkKey;
        mOrganizationId = organizationId;
        mEndpoint = endpoint;
        mOptionalFlags = optionalFlags;
        mCertHashes = certHashes;
        mCallTimeout = callTimeout;
    }

    public boolean containsFlag(int flag) {
        // The null check means a Configuration with no flag list reports every flag as absent;
        // contains compares boxed Integers by value.
        return mOptionalFlags != null && mOptionalFlags.contains(flag);
    }

    public int getCallTimeout() {
        // For example, 0 or -5 gives 60, while 30 gives 30.
        return mCallTimeout > 0 ? mCallTimeout : DEFAULT_CALL_TIMEOUT;
    }

    @NonNull
    public String getEndpoint() {
        return mEndpoint;
    }

    public int getIncludeUserIdInResultsFlag() {
        return containsFlag(FLAG_INCLUDE_USER_ID_IN_RESULTS) ? 1 : 0;
    }

    @NonNull
    public String getOrganizationId() {
        return mOrganizationId;
    }

    public int getPinLength() {
        return mPinLength;
    }

    @NonNull
    public List<String> getPinningCertHashes() {
        return mCertHashes;
    }

    @NonNull
    public String getSdkKey() {
        return mSdkKey;
    }

    /**
     * Returns an id derived from the endpoint, organization ID and SDK key
     */
    public String getServiceConfigId() {
        // Objects.hash combines the String hash codes of the three fields, so equal values always
        // give the same id; the result can be negative, and two different sets of values can
        // collide.
        return String.valueOf(Objects.hash(mEndpoint, mOrganizationId, mSdkKey));
    }
}
