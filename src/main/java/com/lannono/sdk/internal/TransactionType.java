package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

/**
 * This class represents the type of transaction that is being performed.
 */
public class TransactionType {

    /**
     * The name of the transaction type.
     */
    @NonNull
    private final String name;
    /**
     * The auth mechanism type of the transaction type.
     */
    @NonNull
    private final AuthMechanismType authMechanismType;

    /**
     * Constructs a new TransactionType instance.
     *
     * @param name              The name of the transaction type.
     * @param authMechanismType The auth mechanism type of the transaction type.
     */
    public TransactionType(@NonNull final String name, @NonNull final AuthMechanismType authMechanismType) {
        // Both fields are final and set only here, so an instance never changes after
        // construction. No null checks are made beyond the annotations.
        this.name = name;
        this.authMechanismType = authMechanismType;
    }

    /**
     * Returns the auth mechanism type of the transaction type.
     *
     * @return The auth mechanism type of the transaction type.
     */
    @NonNull
    public AuthMechanismType getAuthMechanismType() {
        return authMechanismType;
    }

    /**
     * Returns the name of the transaction type.
     *
     * @return The name of the transaction type.
     */
    @NonNull
    public String getName() {
        return name;
    }
}
