package uk.co.alviro.creditcard.feature_authentication_compose.utils

import t.f_2

sealed class AuthResult {
    /**
     * Nullable in the type, though BiometricsAuthenticator only builds it non-null.
     */
    data class Success(val cryptoObject: f_2.c_2?) : AuthResult()
    data class Error(val code: Int, val message: CharSequence) : AuthResult()
    object Cancelled : AuthResult()
    object Failed : AuthResult()
}
