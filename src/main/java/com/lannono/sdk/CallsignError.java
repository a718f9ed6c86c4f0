package com.lannono.sdk;

/**
 * Enum describing different type of errors that can be encountered at runtime.
 */
public enum CallsignError {
    /**
     * SDK initialization error.
     */
    INITIALIZATION_ERROR,

    /**
     * SDK has not been properly initialized.
     */
    NOT_INITIALIZED,

    /**
     * User action is required.
     */
    USER_ACTION_REQUIRED,

    /**
     * Account has not been activated.
     */
    ACCOUNT_NOT_ACTIVATED,

    /**
     * Account has already been activated.
     */
    ACCOUNT_ALREADY_ACTIVATED,

    /**
     * Required field is missing.
     */
    REQUIRED_FIELD_MISSING,

    /**
     * Provided invalid profile data.
     */
    INVALID_PROFILE_DATA,

    /**
     * Field validation failed.
     */
    FIELD_VALIDATION_FAILED,

    /**
     * Generic network error.
     */
    NETWORK_ERROR,

    /**
     * No network connection.
     */
    NO_NETWORK,

    /**
     * Error occurred on server side.
     */
    SERVER_ERROR,

    /**
     * Received a response that cannot be processed.
     */
    INVALID_RESPONSE,

    /**
     * Request processing error.
     */
    REQUEST_PROCESSING_ERROR,

    /**
     * Unexpected error.
     */
    UNEXPECTED_ERROR,

    /**
     * Required policy could not be found.
     */
    POLICY_NOT_FOUND,

    /**
     * Policy-related error.
     */
    POLICY_ERROR,

    /**
     * Operation denied.
     */
    OPERATION_DENIED,

    /**
     * Permission denied.
     */
    ERR_PERMISSION_DENIED,

    /**
     * Operation failed.
     */
    OPERATION_FAILED,

    /**
     * Provided data is invalid.
     */
    INVALID_DATA,

    /**
     * Invalid PIN.
     */
    PIN_INVALID,

    /**
     * PIN is blocked.
     */
    PIN_BLOCKED,

    /**
     * Passcode error.
     */
    PASSCODE_ERROR,

    /**
     * Passcode prompt cancelled by user.
     */
    PASSCODE_CANCELLED_BY_USER,

    /**
     * Invalid security code.
     */
    SECURITY_CODE_INVALID,

    /**
     * Security code is blocked.
     **/
    SECURITY_CODE_BLOCKED,

    /**
     * Security code is expired.
     */
    SECURITY_CODE_EXPIRED,

    /**
     * General activation error.
     */
    ACCOUNT_ACTIVATION_ERROR,

    /**
     * Push token has not been properly registered.
     */
    PUSH_TOKEN_REGISTRATION_FAILED,

    /**
     * Request is in progress.
     */
    REQUEST_IN_PROGRESS,

    /**
     * Request is no longer valid.
     */
    REQUEST_EXPIRED,

    /**
     * Request is not allowed.
     */
    REQUEST_NOT_ALLOWED,

    /**
     * General request processing error.
     */
    REQUEST_ERROR,

    /**
     * Required resource could not be found.
     */
    RESOURCE_NOT_FOUND,

    /**
     * Service or resource not available.
     */
    NOT_AVAILABLE,

    /**
     * Required service configuration could not be found.
     */
    SERVICE_CONFIGURATION_NOT_FOUND,

    /**
     * Failed to obtain required service configuration.
     */
    SERVICE_DISCOVERY_ERROR,

    /**
     * Error that occurred during data collection.
     */
    DATA_COLLECTION_FAILED,

    /**
     * New PIN does not meet the PIN pattern requirements.
     */
    PATTERN_INVALID,

    /**
     * Provided values do not match the PIN pattern requirements.
     */
    PATTERN_MISMATCH,

    /**
     * Provided PIN contains consecutive digits.
     */
    PIN_CONSECUTIVE_DIGITS,

    /**
     * Provided PIN contains identical digits.
     */
    PIN_IDENTICAL_DIGITS,

    /**
     * Provided PIN values do not match each other.
     */
    PIN_NON_MATCHING,

    /**
     * SDK re-initialization is required.
     */
    SDK_REINITIALIZATION_REQUIRED,

    /**
     * Username is unavailable.
     */
    USERNAME_UNAVAILABLE,

    /**
     * Device-related error.
     */
    DEVICE_ERROR,

    /**
     * Limit of maximum allowed devices reached.
     */
    MAX_NUMBER_OF_DEVICES_REACHED,

    /**
     * Limit of maximum allowed mobile devices reached.
     */
    MAX_NUMBER_OF_MOBILE_DEVICES_REACHED,

    /**
     * Device management-related error.
     */
    DEVICE_MANAGEMENT_ERROR,

    /**
     * Subscriber is blocked.
     */
    SUBSCRIBER_BLOCKED,

    /**
     * No matching subscriber found.
     */
    SUBSCRIBER_NOT_FOUND,

    /**
     * Behavior tracking view not initialized.
     */
    BEHAVIOR_TRACKING_VIEW_NOT_INITIALIZED,

    /**
     * Fragment was not provided.
     */
    FRAGMENT_NOT_PROVIDED,

    /**
     * Error with device notification.
     */
    NOTIFICATION_ERROR,

    /**
     * Notification permission not granted.
     */
    NOTIFICATION_PERMISSION_NOT_GRANTED,

    /**
     * Authenticator is blocked.
     */
    AUTHENTICATOR_BLOCKED,

    /**
     * Internal error.
     */
    INTERNAL_ERROR,

    /**
     * Device key not found.
     */
    DEVICE_KEY_NOT_FOUND,

    /**
     * Generic organisation error.
     */
    USER_ORGANISATION_ERROR,

    /**
     * Generic HTTP client error.
     */
    HTTP_CLIENT_ERROR,

    /**
     * Generic HTTP server error.
     */
    HTTP_SERVER_ERROR,

    /**
     * Action cancelled.
     */
    ACTION_CANCELLED,

    /**
     * TLS error.
     */
    TLS_ERROR;

}
