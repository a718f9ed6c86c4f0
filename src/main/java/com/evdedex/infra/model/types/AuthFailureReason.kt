/*
 * Enumerates the ReasonCode values used to report why an authentication attempt failed.
 */
package com.evdedex.infra.model.types

import reasons.ReasonCode

enum class AuthFailureReason : ReasonCode {
    NETWORK,
    CLIENT,
    AUTH_INVALID,
    IDP_FAILURE,
    INVALID_CERTIFICATE,
    USER_EXPIRED,
    TOKEN_EXPIRED,
    STEP_UP_FAILURE,
    UNKNOWN
}
