/*
 * Holds the set of error code strings that an SDK failure can carry, as constants on a
 * source-retained annotation. Android lint uses the @StringDef list to check that any String
 * element annotated with @ServerErrorCode is given one of these constants. The annotation is
 * dropped at compile time, so at runtime the codes are plain String values and do no checking.
 */
package com.lannono.sdk.common.data.network.model;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Codes from the server, representing different failures on the server
 */
@StringDef({
        // A constant counts as a legal value only if it appears in this list, so a new code needs
        // both a field below and an entry here, or lint will flag callers that use it.
        ServerErrorCode.NO_RESULT,
        ServerErrorCode.BAD_REQUEST,
        ServerErrorCode.SERVER_FAILURE,
        ServerErrorCode.VALIDATION_FAILED,
        ServerErrorCode.RESOURCE_NOT_FOUND,
        ServerErrorCode.PERMISSION_DENIED,
        ServerErrorCode.AUTHENTICATION_FAILED,
        ServerErrorCode.AUTH_CONFIGURATION_ERROR,
        ServerErrorCode.GATEWAY_TIMEOUT,
        ServerErrorCode.DEVICE_NOT_FOUND,
        ServerErrorCode.DEVICE_ALREADY_BOUND,
        ServerErrorCode.PIN_INVALID,
        ServerErrorCode.PIN_BLOCKED,
        ServerErrorCode.PATTERN_INVALID,
        ServerErrorCode.FIELD_ALREADY_EXISTS,
        ServerErrorCode.FIELD_TYPE_UNKNOWN,
        ServerErrorCode.FIELD_VALIDATION_FAILED,
        ServerErrorCode.LIMIT_DEVICES_PER_USER_REACHED,
        ServerErrorCode.LIMIT_MOBILE_DEVICES_PER_USER_REACHED,
        ServerErrorCode.DEVICE_KEY_NOT_FOUND,
        ServerErrorCode.SECURITY_CODE_BLOCKED,
        ServerErrorCode.SECURITY_CODE_EXPIRED,
        ServerErrorCode.SECURITY_CODE_INVALID,
        ServerErrorCode.SUBSCRIBER_BLOCKED,
        ServerErrorCode.POLICY_ERROR,
        ServerErrorCode.POLICY_NOT_FOUND,
        ServerErrorCode.TRANSACTION_ALREADY_IN_PROGRESS,
        ServerErrorCode.TRANSACTION_EXPIRED,
        ServerErrorCode.ERR_USER_ACTION_REQUIRED,
        ServerErrorCode.ERR_OTP_REQUIRED})

@Retention(RetentionPolicy.SOURCE)
@SuppressWarnings({"WeakerAccess", "unused"})
public @interface ServerErrorCode {
    // Each value is its field name with an ERR_ prefix, so the strings are distinct and compared
    // exactly, including case; a code that is not one of these strings simply matches none of the
    // constants.
    String NO_RESULT = "ERR_NO_RESULT";
    String BAD_REQUEST = "ERR_BAD_REQUEST";
    String SERVER_FAILURE = "ERR_SERVER_FAILURE";
    String VALIDATION_FAILED = "ERR_VALIDATION_FAILED";
    String RESOURCE_NOT_FOUND = "ERR_RESOURCE_NOT_FOUND";
    String PERMISSION_DENIED = "ERR_PERMISSION_DENIED";
    String AUTHENTICATION_FAILED = "ERR_AUTHENTICATION_FAILED";
    String AUTH_CONFIGURATION_ERROR = "ERR_AUTH_CONFIGURATION_ERROR";
    String GATEWAY_TIMEOUT = "ERR_GATEWAY_TIMEOUT";
    String DEVICE_NOT_FOUND = "ERR_DEVICE_NOT_FOUND";
    String DEVICE_ALREADY_BOUND = "ERR_DEVICE_ALREADY_BOUND";
    String PIN_INVALID = "ERR_PIN_INVALID";
    String PIN_BLOCKED = "ERR_PIN_BLOCKED";
    String PATTERN_INVALID = "ERR_PATTERN_INVALID";
    String FIELD_ALREADY_EXISTS = "ERR_FIELD_ALREADY_EXISTS";
    String FIELD_TYPE_UNKNOWN = "ERR_FIELD_TYPE_UNKNOWN";
    String FIELD_VALIDATION_FAILED = "ERR_FIELD_VALIDATION_FAILED";
    String LIMIT_DEVICES_PER_USER_REACHED = "ERR_LIMIT_DEVICES_PER_USER_REACHED";
    String LIMIT_MOBILE_DEVICES_PER_USER_REACHED = "ERR_LIMIT_MOBILE_DEVICES_PER_USER_REACHED";
    String DEVICE_KEY_NOT_FOUND = "ERR_DEVICE_KEY_NOT_FOUND";
    String SECURITY_CODE_BLOCKED = "ERR_SECURITY_CODE_BLOCKED";
    String SECURITY_CODE_EXPIRED = "ERR_SECURITY_CODE_EXPIRED";
    String SECURITY_CODE_INVALID = "ERR_SECURITY_CODE_INVALID";
    String SUBSCRIBER_BLOCKED = "ERR_SUBSCRIBER_BLOCKED";
    String POLICY_ERROR = "ERR_POLICY_ERROR";
    String POLICY_NOT_FOUND = "ERR_POLICY_NOT_FOUND";
    String TRANSACTION_ALREADY_IN_PROGRESS = "ERR_TRANSACTION_ALREADY_IN_PROGRESS";
    String TRANSACTION_EXPIRED = "ERR_TRANSACTION_EXPIRED";
    // These two names already start with ERR_, so here the value equals the name and no extra
    // prefix is added.
    String ERR_USER_ACTION_REQUIRED = "ERR_USER_ACTION_REQUIRED";
    String ERR_OTP_REQUIRED = "ERR_OTP_REQUIRED";
}
