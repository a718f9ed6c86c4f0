/*
 * Turns the outcome of a data-collection requirement into a CompletableSubject signal. A
 * non-failure result completes it, while a missing or failed result, or onFailure, emits a
 * DATA_COLLECTION_FAILED SdkException. Those paths also close the host session and finish the
 * presenter. onInvalidData and onException only signal an error and leave the session and
 * presenter as they are.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import io.reactivex.subjects.CompletableSubject

internal class CollectionEventCallback(
    private val presenter: UiPresenter,
    private val subject: CompletableSubject,
    private val sender: AuthHost,
    private val resultKey: String
) : `DataCollectorRequirementData$Creator` {
    override fun onResult(result: RequirementsCombinationResult) {
        // A missing entry for resultKey is treated like a FAILURE result; a value of any other
        // type throws at this cast.
        val requirementResult = result.resultMap[resultKey] as RequirementResult?
        if (requirementResult != null && requirementResult.resultType !== RequirementResultType.FAILURE) {
            finish(null)
        } else {
            val builder = SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED)
            builder.message = CALLSIGN_DATA_NOT_SENT_MESSAGE
            val exception = builder.build()
            finish(exception)
        }
    }

    private fun finish(throwable: Throwable?) {
        if (throwable != null) {
            // A throwable that is not already an SdkException is wrapped as
            // DATA_COLLECTION_FAILED, with the original kept as its cause.
            val callsignException = throwable as? SdkException
                ?: SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED).let { builder ->
                    builder.message = CALLSIGN_DATA_NOT_SENT_MESSAGE
                    builder.cause = throwable
                    builder.build()
                }
            subject.onError(callsignException)
        } else {
            subject.onComplete()
        }

        // Runs after the subject is signalled, so subscribers see the outcome before the session
        // closes and the presenter finishes.
        sender.session.close()
        presenter.finish()
    }

    override fun onInvalidData(message: String?) {
        // Unlike onFailure, this path does not go through finish, so the session stays open and
        // the presenter is not finished.
        val builder = SdkException.Builder(CallsignError.INVALID_DATA)
        builder.details = message
        val exception = builder.build()
        subject.onError(exception)
    }

    override fun onFailure(detail: String?) {
        val builder = SdkException.Builder(CallsignError.DATA_COLLECTION_FAILED)
        builder.details = detail
        val exception = builder.build()
        finish(exception)
    }

    override fun onException(error: Throwable) {
        super.onException(error)
        subject.onError(error)
    }

    companion object {
        private const val CALLSIGN_DATA_NOT_SENT_MESSAGE =
            "Collection Event couldn't be sent successfully"
    }
}
