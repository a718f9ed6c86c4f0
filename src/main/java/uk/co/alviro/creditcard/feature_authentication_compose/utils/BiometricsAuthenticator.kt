package uk.co.alviro.creditcard.feature_authentication_compose.utils

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.I_2
import kotlinx.coroutines.T_2
import kotlinx.coroutines.launch
import resources.StringResource
import support.FingerprintCipherManager
import t.f_2

/**
 * Reports each outcome through callback. Error codes 5, 10 and 13 become Cancelled, and every
 * other error code is passed on with its message.
 */
class BiometricsAuthenticator(
    private val activity: FragmentActivity,
    private val component: FingerprintCipherManager,
    private val callback: (AuthResult) -> Unit
) {
    private val authCallback = object : f_2.a_2() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Error codes 5, 10 and 13 are treated as a cancellation rather than an error
            if (errorCode == 5 ||
                errorCode == 10 ||
                errorCode == 13
            ) {
                I_2.a(T_2.c()).launch {
                    callback.invoke(AuthResult.Cancelled)
                }
            } else {
                I_2.a(T_2.c()).launch {
                    callback.invoke(AuthResult.Error(errorCode, errString))
                }
            }
        }

        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
            // Unlike the other outcomes, this is invoked directly rather than launched, so it runs
            // on whichever thread delivers onAuthenticationFailed.
            callback.invoke(AuthResult.Failed)
        }

        override fun onAuthenticationSucceeded(result: f_2.b_2) {
            super.onAuthenticationSucceeded(result)
            I_2.a(T_2.c()).launch {
                result.b()?.let {
                    callback.invoke(AuthResult.Success(it))
                } ?: run {
                    callback.invoke(AuthResult.Failed)
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    /**
     * handler::post queues work on the main looper's thread.
     */
    private val prompt = f_2(
        activity,
        handler::post,
        authCallback
    )

    fun startAuthentication() {
        val resources = activity.resources
        val promptInfo = f_2.d_2.a_2()
            .f(resources.getString(StringResource.biometricPromptTitle))
            .d(resources.getString(StringResource.biometricPromptNegativeButton))
            .b(false)
            .a()

        // defaultCipher is read again on every start.
        val cipher = component.defaultCipher
        prompt.b(
            promptInfo,
            f_2.c_2(cipher)
        )
    }

    fun cancelAuthentication() {
        prompt.d()
    }
}
