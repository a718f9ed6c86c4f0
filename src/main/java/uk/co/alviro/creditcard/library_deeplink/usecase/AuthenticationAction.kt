/*
 * Three authentication actions: already authenticated, must authenticate, or check the state
 * first.
 */
package uk.co.alviro.creditcard.library_deeplink.usecase

enum class AuthenticationAction {
    ALREADY_AUTHENTICATED,
    SHOULD_AUTHENTICATE,
    CHECK_AUTHENTICATION_STATE
}
