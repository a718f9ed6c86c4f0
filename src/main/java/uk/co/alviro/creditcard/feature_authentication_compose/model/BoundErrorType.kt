/*
 * Enumerates the failure kinds an authentication attempt can report: biometric problems, request
 * and account states, and a generic fallback.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.model

enum class BoundErrorType {
    BIOMETRICS_LOCKOUT_TEMPORARY,
    BIOMETRICS_CHANGED,
    INVALID_REQUEST,
    ACCOUNT_LOCKED,
    ACCOUNT_BLOCKED,
    ACCOUNT_NOT_FOUND,
    ACCOUNT_PASSWORD_LOCKED,
    ACCOUNT_PASSCODE_LOCKED,
    ACCOUNT_SUSPENDED,
    ACCOUNT_SUSPECTED_FRAUD,
    GENERIC_ERROR,
}
