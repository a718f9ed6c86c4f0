package com.lannono.sdk.activation;

/**
 * Possible username availability statuses.
 */
public enum UsernameAvailability {
    /**
     * Username is available to be registered.
     */
    AVAILABLE_TO_REGISTER,

    /**
     * Username is available to bind.
     */
    AVAILABLE_TO_BIND
}
