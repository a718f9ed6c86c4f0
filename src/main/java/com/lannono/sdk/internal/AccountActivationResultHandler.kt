/*
 * Turns a possibly null activation result into success or failure on the inherited resultSubject.
 * A non-null result first has its subscriber id handed to the callback, or, when absent, biometric
 * data cleared and error 6021 reported. It is then always passed to the activation flow, whose
 * callback completes the subject later. A null result fails at once with ACCOUNT_ACTIVATION_ERROR.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.TransactionResult

/**
 * Handles the transaction result of an account activation: stores the subscriber id
 * (or reports its absence), then runs the activation flow before completing the result.
 */
internal class AccountActivationResultHandler(
    private val activationFlow: ActivationFlow,
    private val subscriberIdCallback: SubscriberIdCallback,
    private val errorReporter: ErrorReporter,
    private val biometricHelper: BiometricHelper
) : TransactionResultHandler<TransactionResult?>() {
    override fun onResult(result: TransactionResult?) {
        if (result != null) {
            val metadata: TransactionMetadata? = result.metadata
            val subscriberId: String? = metadata?.subscriberId
            if (subscriberId != null) {
                subscriberIdCallback.onSubscriberId(subscriberId)
            } else {
                // A missing id does not stop activation: after clearing and reporting, control
                // still falls through to the activation flow call.
                BiometricHelper.clearData()
                errorReporter.report(
                    ReportedError(
                        6021,
                        "Account activation successful but subscriberId not present in result"
                    )
                )
            }
            activationFlow.onActivationResult(ResultCallback(result))
        } else {
            resultSubject.onError(
                SdkException.Builder(CallsignError.ACCOUNT_ACTIVATION_ERROR).apply {
                    message = "Transaction response was empty"
                }.build()
            )
        }
    }

    /**
     * Inner so it can reach the outer handler's resultSubject; it keeps the non-null result so
     * onSuccess emits it unchanged, while onError wraps the flow's possibly null message.
     */
    private inner class ResultCallback(private val result: TransactionResult) : ActivationHandler.Callback {
        override fun onSuccess() {
            resultSubject.onSuccess(result)
        }

        override fun onError(message: String?) {
            resultSubject.onError(
                SdkException.Builder(CallsignError.ACCOUNT_ACTIVATION_ERROR).apply {
                    this.message = message
                }.build()
            )
        }
    }

    companion object
}
