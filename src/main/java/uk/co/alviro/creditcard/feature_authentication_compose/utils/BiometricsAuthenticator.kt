/*
 * Shows a BiometricPrompt on the given activity, tied to the cipher from the
 * FingerprintCipherManager, and turns the prompt's callbacks into AuthResult values for the
 * caller's callback. The callbacks run on the main looper through the handler-backed executor, and
 * most results are sent on again through Dispatchers.Main. Call startAuthentication to show the
 * prompt and cancelAuthentication to dismiss it.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.StringResource
import support.FingerprintCipherManager
import androidx.biometric.BiometricPrompt

class BiometricsAuthenticator(
    private val activity: FragmentActivity,
    private val component: FingerprintCipherManager,
    private val callback: (AuthResult) -> Unit
) {
    private val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Error codes 5, 10 and 13 are treated as a cancellation rather than an error
            if (errorCode == 5 ||
                errorCode == 10 ||
                errorCode == 13
            ) {
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(AuthResult.Cancelled)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    callback.invoke(AuthResult.Error(errorCode, errString))
                }
            }
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // Unlike the other branches, this calls the callback directly; it is already on the
            // main looper because the prompt's executor posts to handler.
            callback.invoke(AuthResult.Failed)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            CoroutineScope(Dispatchers.Main).launch {
                // A success without a crypto object is reported as Failed, so every Success
                // delivered here holds a non-null object.
                result.cryptoObject?.let {
                    callback.invoke(AuthResult.Success(it))
                } ?: run {
                    callback.invoke(AuthResult.Failed)
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private val prompt = BiometricPrompt(
        activity,
        handler::post,
        authCallback
    )

    fun startAuthentication() {
        val resources = activity.resources
        // Title and negative-button text come from string resources, and no extra confirmation is
        // asked for after a passive biometric match.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(resources.getString(StringResource.biometricPromptTitle))
            .setNegativeButtonText(resources.getString(StringResource.biometricPromptNegativeButton))
            .setConfirmationRequired(false)
            .build()

        // Wrapping the cipher in a CryptoObject ties it to the prompt, so a successful result
        // hands it back for use.
        val cipher = component.defaultCipher
        prompt.authenticate(
            promptInfo,
            BiometricPrompt.CryptoObject(cipher)
        )
    }

    fun cancelAuthentication() {
        prompt.cancelAuthentication()
    }
}
