package com.lannono.sdk.internal

import android.os.Parcelable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.disposables.Disposable
import kotlinx.parcelize.Parcelize

/*
 * Stand-ins for the Callsign SDK's error core (vendor code that can't be had): the names that its
 * exception (CallsignFailure) and error screens give classes held elsewhere under other names, and
 * the members they call that no bundled file holds.
 */

/** The rationale entry of a denied transaction that CallsignFailure reads: the result's RationaleFactor. */
typealias RationaleItem = RationaleFactor

/** The state CallsignFailure's hidden-string routine steps through: CipherState (holds values, decodes nothing). */
typealias TextDecodeState = CipherState

/** A TLS set-up failure after which the SDK must be initialised again. */
class CallsignTlsError(message: String?) : Exception(message)

/** The server's error code, as CallsignFailure names the result's error. */
val Profile.errorCode: String? get() = error

/** The server's error reference, as CallsignFailure names it. */
val Profile.id: String? get() = errorRef

/** The result type, as CallsignFailure names it. */
val Profile.resultType get() = result

/** The response's payload, as CallsignFailure names it. */
val ApiResponse<*>.id: Any? get() = data

/** The SDK's exception, as HttpErrorMapper and OpenIdAuthenticator name CallsignFailure. */
typealias CallsignException = CallsignFailure

/** CallsignFailure's builder, under the name the file itself gives it. */
typealias ErrorBuilder = CallsignFailure.Builder

/** The server's error code, as HttpErrorMapper sets it on the builder. */
var CallsignFailure.Builder.code: String?
    get() = errorCode
    set(value) {
        errorCode = value
    }

/** An error response's body, as HttpErrorMapper names the gateway's response. */
typealias ErrorResponse = ApiResponse<*>

/** The response's result, which holds the server's error. */
fun ApiResponse<*>.error(): Profile? = profile

/** The server's error code. */
fun Profile.code(): String? = error

/** The fields the server's error names. */
fun Profile.getDisplayName(): Array<String>? = errorDetails

/** The error screen's helper for a plain message dialog, as CallsignError names ErrorDialogHelper. */
typealias DialogHelper = ErrorDialogHelper

/** The error screen's dialog with a retry and an exit button: the SDK's MessageDialog. */
internal typealias ErrorDialog = MessageDialog

/** An error event that a screen marks consumed once it has shown it: the bus's ErrorInfo. */
typealias ConsumableEvent = ErrorInfo

/** What the error screen shows for an intervention: its two answers, as InterventionHandler hands them over. */
typealias ErrorContent = InterventionDetails

/** The two answers an intervention offers, shown as the error screen's buttons. */
@Parcelize
class InterventionDetails(private val primaryText: String?, private val secondaryText: String?) : Parcelable {
    fun primaryButtonText(): String? = primaryText

    fun secondaryButtonText(): String? = secondaryText
}

/** The intervention the server asks the user to answer: its title and its answers. */
class InterventionAuthenticator(val title: String, val details: InterventionDetails)

/**
 * A requirement's challenge, which names the authenticator that answers it (an intervention's), or the requirement's
 * id, its authenticator data and metadata (an external authenticator's).
 */
class RequirementChallenge @JvmOverloads constructor(
    val authenticator: InterventionAuthenticator?,
    val requirementId: String = "",
    val requirement: PresetRequirement? = null,
    val authMetadata: com.lannono.arocontroller.model.policy.Metadata? = null,
) {
    /** The requirement as the SDK's screens and presenters take it. */
    fun toAuthChallenge() = AuthChallenge(requirementId, requirement?.let { AuthChallenge.Details(it.challengeData, it.mechanismMode) })
}

/** Hears the result of a requirement that an authenticator has resolved. */
fun interface RequirementListener {
    fun onResult(result: RequirementResult)
}

/** The UI presenter, as the error screen asks the service locator for it. */
fun ServiceLocator.values(): UiPresenter = uiPresenter

/**
 * The error screen's controller: it holds the screen, the UI presenter and, while the screen is started, hands it
 * the bus's error events; the intervention that the presenter has active hears the user's answer.
 */
class ErrorController(val view: ErrorView) : DefaultLifecycleObserver {
    val services: ServiceLocator = ServiceLocator.getInstance()
    var state: UiPresenter? = null
    private var subscription: Disposable? = null

    val presenter: InterventionHandler?
        get() = state?.activeAuthenticator as? InterventionHandler

    override fun onStart(owner: LifecycleOwner) {
        subscription = services.eventBus().observeAll(ErrorEvent::class.java)
            .observeOn(ServiceLocator.getSchedulerProvider().mainScheduler())
            .subscribe { view.onErrorEvent(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        subscription?.dispose()
        subscription = null
    }

    interface ErrorView {
        fun showOptions(options: ErrorContent)

        fun showContent(content: String)

        fun onErrorEvent(event: ConsumableEvent)
    }
}
