package com.lannono.sdk.internal

import com.lannono.sdk.CallsignError
import io.reactivex.subjects.SingleSubject

abstract class BoundAuthenticators : MechanismMode.Callback {
    @JvmField
    val subject: SingleSubject<String?>
    /**
     * A SingleSubject takes a single terminal event, so only the first error from any onError
     * variant reaches subscribers.
     */
    final override fun onError(error: CallsignError) {
        subject.onError(AuthError.Builder(error).build())
    }

    final override fun onError(error: CallsignError, message: String?) {
        val builder = AuthError.Builder(error)
        builder.message = message
        subject.onError(builder.build())
    }

    final override fun onError(error: AuthError) {
        subject.onError(error)
    }

    /**
     * The subject comes from ServiceContainer at construction.
     */
    init {
        ServiceContainer.holder()
        subject = ServiceContainer.userIdSubject()
    }
}
