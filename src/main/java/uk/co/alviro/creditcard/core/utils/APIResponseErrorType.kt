/*
 * Names the kinds of API response failure and required follow-up step, such as a passcode
 * challenge or biometric sign-in.
 */
package uk.co.alviro.creditcard.core.utils

enum class APIResponseErrorType {
    HttpUnauthorizedException,
    UnauthorisedException,
    BackendUnauthorizedException,
    AccountPasscodeLockedException,
    AccountPasswordLockedException,
    AccountBlockedException,
    AccountSuspendedException,
    AccountNotFoundException,
    InvalidRequestException,
    GetPasscodeChallenge,
    SignInBiometric
}
