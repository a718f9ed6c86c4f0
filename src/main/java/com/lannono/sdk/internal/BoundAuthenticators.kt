/*
 * Turns error callbacks into failures of the SingleSubject taken from
 * ServiceContainer.userIdSubject() at construction. Each variant builds or forwards an
 * SdkException and calls onError, and the final modifiers keep subclasses from changing this.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.TransactionResult
import io.reactivex.subjects.SingleSubject

abstract class BoundAuthenticators : MechanismMode.Callback {
    @JvmField
    val subject: SingleSubject<TransactionResult>
    final override fun getDisplayName(error: CallsignError) {
        subject.onError(SdkException.Builder(error).build())
    }

    final override fun getDisplayName(error: CallsignError, message: String?) {
        val builder = SdkException.Builder(error)
        builder.message = message
        subject.onError(builder.build())
    }

    final override fun getDisplayValue(error: SdkException) {
        subject.onError(error)
    }

    init {
        ServiceContainer.holder()
        subject = ServiceContainer.userIdSubject()
    }
}
