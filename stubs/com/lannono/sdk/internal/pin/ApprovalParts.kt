package com.lannono.sdk.internal.pin

import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.internal.AuthChallenge
import com.lannono.sdk.internal.AuthRequestContext
import com.lannono.sdk.internal.AuthenticationOperation
import com.lannono.sdk.internal.BaseAuthPresenter
import com.lannono.sdk.internal.ElementCode
import com.lannono.sdk.internal.KeyAuthenticator
import com.lannono.sdk.internal.RequirementResult
import com.lannono.sdk.internal.SchedulerProvider
import com.lannono.sdk.internal.SubscriptionBag
import io.reactivex.Scheduler

/*
 * Stand-ins for the Callsign SDK's key-backed PIN authenticator core (vendor code that can't be had). Both share
 * their names with other classes: the PIN screen's authenticator base
 * (authentication/domain/usecase/pin/BasePinAuthenticator: verifyPin, onPinEntered) and the decoder's counter
 * (com.lannono.sdk.internal.AuthMetadata), whereas PinAuthenticatorImpl prepares a request, runs a key
 * authenticator's operation and answers with a token; so they stand here, under the names that class imports.
 */

/**
 * A stand-in for the SDK's missing base of a key-backed authenticator, which PinAuthenticatorImpl extends: it
 * prepares a request, runs the key authenticator's operation that the subclass makes for it (the request is ready,
 * then authenticated), and ends the requirement with a result; the host screen's back is a cancel.
 */
abstract class BasePinAuthenticator(uiPresenter: UiPresenter) : BaseAuthPresenter(uiPresenter) {
    /** The subscriptions the authenticator holds while its requirement is in progress. */
    @JvmField
    protected val disposables = SubscriptionBag()

    /** The request in progress, once prepared. */
    var requestContext: AuthRequestContext? = null
        private set

    open fun onPrepare(requestContext: AuthRequestContext) {
        this.requestContext = requestContext
    }

    abstract fun onRequestReady(requestContext: AuthRequestContext)

    abstract fun createOperation(authenticator: KeyAuthenticator, requestContext: AuthRequestContext): AuthenticationOperation

    abstract fun onAuthenticate(elementCode: ElementCode, recoverable: Boolean)

    abstract fun onCancel()

    /** Builds the key authenticator and runs the subclass's operation for the request. */
    protected fun runAuthenticator(builder: KeyAuthenticator.Builder, requestContext: AuthRequestContext) {
        val operation = createOperation(builder.build(), requestContext)
        onRequestReady(requestContext)
        onAuthenticate(operation.elementCode, operation.recoverable)
    }

    protected fun resultFor(type: RequirementResultType): RequirementResult.Builder = resultOf(type)

    protected fun finish(result: RequirementResult) {
        disposables.clear()
        show(result)
    }

    protected fun finishWith(type: RequirementResultType) = finish(resultFor(type).build())

    override fun onSuccess(challenge: AuthChallenge) = finishWith(RequirementResultType.SUCCESS)

    override fun onBack() = onCancel()
}

/** A stand-in for the SDK's missing AuthMetadata that the PIN authenticator takes its schedulers from: the SDK's scheduler provider's. */
class AuthMetadata(private val schedulers: SchedulerProvider) {
    /** Where the work runs. */
    fun workScheduler(): Scheduler = schedulers.backgroundScheduler()

    /** Where its result is taken. */
    fun resultScheduler(): Scheduler = schedulers.mainScheduler()
}
