package com.lannono.datacollector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.CollectorType;
import com.lannono.sdk.internal.TextChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class describing what information should be collected during client data collection.
 */
public class CollectionDetails {
    @NonNull
    private final String mUserId;
    @NonNull
    private final String mSessionId;
    @NonNull
    private final String mTransactionId;
    @Nullable
    private final Map<String, String> mCustomAttributes;
    @NonNull
    private final List<CollectorType> mCollectorTypes;

    /**
     * Private, so instances come only from Builder.build(). The collector list is stored by
     * reference, not copied.
     */
    private CollectionDetails(@NonNull String userId,
                              @NonNull String sessionId,
                              @NonNull String transactionId,
                              @Nullable Map<String, String> customAttributes,
                              @NonNull List<CollectorType> collectorTypes) {
        mUserId = userId;
        mSessionId = sessionId;
        mTransactionId = transactionId;
        mCustomAttributes = customAttributes;
        mCollectorTypes = collectorTypes;
    }

    /**
     * Returns the same list the builder filled, so later collect calls on that builder also change
     * this list.
     */
    @NonNull
    public List<CollectorType> getCollectors() {
        return mCollectorTypes;
    }

    /**
     * Null when the builder's customAttributes was never called or was given null.
     */
    @Nullable
    public Map<String, String> getCustomAttributes() {
        return mCustomAttributes;
    }

    @NonNull
    public String getSessionId() {
        return mSessionId;
    }

    @NonNull
    public String getTransactionId() {
        return mTransactionId;
    }

    @NonNull
    public String getUserId() {
        return mUserId;
    }

    /**
     * Builder for collection details.
     */
    public static class Builder {
        @NonNull
        private final String mUserId;
        @NonNull
        private final String mSessionId;
        @NonNull
        private final String mTransactionId;
        @Nullable
        private Map<String, String> mCustomAttributes;
        /**
         * Duplicates are kept: calling the same collect method twice adds that collector type
         * twice, in call order.
         */
        @NonNull
        private final List<CollectorType> mCollectorTypes = new ArrayList<>();
        @NonNull
        private final TextChecker mTextUtils = new TextChecker();

        /**
         * Creates a new instance of {@link Builder}.
         *
         * @param userId        ID of the requesting user.
         * @param sessionId     ID of the session.
         * @param transactionId ID of the transaction.
         */
        public Builder(@NonNull String userId, @NonNull String sessionId, @NonNull String transactionId) {
            mUserId = userId;
            mSessionId = sessionId;
            mTransactionId = transactionId;
        }

        /**
         * Builds collection details.
         *
         * @return collection details.
         */
        public CollectionDetails build() {
            // IDs are checked only here, not in the Builder constructor. The first invalid one,
            // checked in user, session, transaction order, throws IllegalArgumentException.
            if (TextChecker.isInvalid(mUserId)) {
                throw new IllegalArgumentException("User ID not valid");
            }
            if (TextChecker.isInvalid(mSessionId)) {
                throw new IllegalArgumentException("Session ID not valid");
            }
            if (TextChecker.isInvalid(mTransactionId)) {
                throw new IllegalArgumentException("Transaction ID not valid");
            }
            // Passes the builder's own list and map, so a builder reused after build() shares them
            // with every instance it built.
            return new CollectionDetails(mUserId, mSessionId, mTransactionId, mCustomAttributes, mCollectorTypes);
        }

        /**
         * Registers for phone call status collection.
         *
         * @return the collection details builder reference.
         */
        public Builder collectCallStatus() {
            mCollectorTypes.add(CollectorType.CALL_STATUS);
            return this;
        }

        /**
         * Registers for device info collection.
         *
         * @return the collection details builder reference.
         */
        public Builder collectDeviceInfo() {
            mCollectorTypes.add(CollectorType.MOBILE_DEVICE);
            return this;
        }

        /**
         * Registers for location collection.
         *
         * @return the collection details builder reference.
         */
        public Builder collectLocation() {
            mCollectorTypes.add(CollectorType.MOBILE_LOCATION);
            return this;
        }

        /**
         * Adds provided custom attributes to collection details.
         *
         * @param customAttributes custom attributes to be collected.
         * @return the collection details builder reference.
         */
        public Builder customAttributes(@Nullable Map<String, String> customAttributes) {
            // Replaces any earlier map rather than merging into it; passing null clears it. The
            // map is kept by reference.
            mCustomAttributes = customAttributes;
            return this;
        }
    }
}
