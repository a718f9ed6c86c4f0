package com.lannono.sdk.internal

import io.reactivex.Completable

/*
 * Stand-ins for the Callsign SDK's wait requirement (vendor code that can't be had): the handler's base and the
 * repositories that AltMethodWaitHandler and WaitFragment call, and the names they give classes that are built.
 * Called members only.
 */

/** The wait screen's details: the WaitScreenData its requirement is read into (title, message, ids, delay). */
typealias WaitRequirementDetails = WaitScreenData
typealias PollingConfig = WaitScreenData

/** A wait request's failure as the screen hears it: WaitState (the error, its message, the request that failed). */
typealias WaitErrorEvent = WaitState
typealias WaitEvent = WaitState

/** The SDK's internal error, which the wait's errors carry. */
typealias SdkError = SdkException
typealias AltMethodResult = SdkException

/** The wait screen's dialogs are the SDK's MessageDialog. */
internal typealias DialogHolder = MessageDialog

/** The flow's screens, under the name the wait handler gives the UI presenter. */
typealias AuthNavigator = com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

/** The bus the wait handler reports errors on is the SDK's EventBus. */
typealias ErrorBus = EventBus
typealias AppScheduler = SchedulerProvider

/** The user's wait session, sent with each poll and alternative-method request (a type named only). */
interface WaitSession

/** The request settings the wait's repository is made for (a type named only). */
interface RequestConfig

/** The wait's server calls: a poll until the user finishes on another device, and a request for another method. */
interface WaitRepository {
    fun poll(userId: String?, transactionId: String?, session: WaitSession?): Completable

    fun requestAlternativeMethod(userId: String?, transactionId: String?, session: WaitSession?): Completable
}

/** Makes the wait's repository for a request's settings and the flow's screens. */
interface WaitRepositoryFactory {
    fun create(config: RequestConfig, navigator: AuthNavigator): WaitRepository
}

/** The wait requirement's handler: an authenticator the UI presenter holds while the user waits. */
interface WaitHandler : RequirementHandler {
    fun schedulePolling(sensor: PollingConfig)

    fun showAlternativeMethods()

    fun startWaiting(authType: AuthMechanismMode, collectorRequirementData: WaitSession)

    fun reportError(message: String, name: SdkError)

    fun stopWaiting()

    fun requestAlternativeMethod(email: String, locale: String)

    /** Resetting the wait stops it. */
    override fun reset() = stopWaiting()
}

/** The wait screen's helper: its empty-text check, CryptoUtils'. */
internal class AltMethodSubject {
    companion object {
        fun isBlank(text: String?): Boolean = CryptoUtils.getId(text)
    }
}

/*
 * The names the wait screen gives the members of classes that are built (the handler's are in its package):
 * WaitScreenData's title and message are the screen's title and subtitle, its user and transaction ids the
 * alternative-method request's; WaitState's transaction id field carries the failure's message, its wait type the
 * request that failed, its error the failure.
 */
val WaitScreenData.title: String? get() = waitTitle
val WaitScreenData.subtitle: String? get() = waitMessage
val WaitScreenData.requirementKey: String get() = userId!!
val WaitScreenData.requirementValue: String get() = transactionId!!

val WaitState.message: String get() = transactionId
internal val WaitState.requestType: com.lannono.sdk.authentication.domain.usecase.wait.AltMethodWaitHandler.WaitRequestType
    get() = waitType
val WaitState.result: SdkException get() = error

/** Showing a wait dialog (the screen's cancel dialog, or an error's). */
internal fun MessageDialog.onCancel(): MessageDialog = show()
