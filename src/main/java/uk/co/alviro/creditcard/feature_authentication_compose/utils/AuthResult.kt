/*
 * Sealed set of biometric prompt outcomes: success with an optional crypto object, coded error,
 * cancellation, or rejected attempt.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.utils

import androidx.biometric.BiometricPrompt

sealed class AuthResult {
    data class Success(val cryptoObject: BiometricPrompt.CryptoObject?) : AuthResult()
    data class Error(val code: Int, val message: CharSequence) : AuthResult()
    object Cancelled : AuthResult()
    object Failed : AuthResult()
}
