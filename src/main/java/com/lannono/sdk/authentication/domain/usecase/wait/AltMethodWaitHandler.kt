/*
 * Drives a wait screen while the user finishes an action on another device, polling WaitRepository
 * after a delay. startWaiting shows WaitFragment if it is not already current and schedules a
 * poll, while requestAlternativeMethod cancels pending work and asks the repository for another
 * method. All subscriptions share one CompositeDisposable, so stopWaiting and
 * requestAlternativeMethod cancel every pending poll at once. The WaitSession kept in
 * requirementData goes with each repository call. Failures become WaitErrorEvent values on the
 * events subject, tagged by WaitRequestType, while reportError sends an ErrorEvent to the shared
 * error bus.
 */
package com.lannono.sdk.authentication.domain.usecase.wait

import android.app.Dialog
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.internal.AppScheduler
import com.lannono.sdk.internal.AuthMechanismMode
import com.lannono.sdk.internal.AuthNavigator
import com.lannono.sdk.internal.ErrorBus
import com.lannono.sdk.internal.PollingConfig
import com.lannono.sdk.internal.RequestConfig
import com.lannono.sdk.internal.SdkError
import com.lannono.sdk.internal.ServiceLocator
import com.lannono.sdk.internal.WaitErrorEvent
import com.lannono.sdk.internal.WaitFragment
import com.lannono.sdk.internal.WaitHandler
import com.lannono.sdk.internal.WaitRepository
import com.lannono.sdk.internal.WaitRepositoryFactory
import com.lannono.sdk.internal.WaitSession
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable as Completion
import java.util.concurrent.TimeUnit

internal class AltMethodWaitHandler(
    eventBus: WaitRepositoryFactory,
    uiPresenter: RequestConfig
) : WaitHandler {

    private val navigator: AuthNavigator
    private val authRepository: WaitRepository
    private val scheduler: AppScheduler
    private val errorBus: ErrorBus

    private val disposables = CompositeDisposable()

    /**
     * Only the first session after construction or stopWaiting is stored; later sessions passed to
     * startWaiting are ignored until stopWaiting clears it.
     */
    private var requirementData: WaitSession? = null

    /**
     * The navigator is assigned before the repository is created because create receives it.
     */
    init {
        val appContext = ServiceLocator.getInstance()
        navigator = appContext.navigator()
        authRepository = eventBus.create(uiPresenter, navigator)
        scheduler = appContext.scheduler()
        errorBus = appContext.errorBus()
    }

    /**
     * Adds a subscription without clearing the earlier ones, so several polls can be pending at
     * once.
     */
    override fun schedulePolling(sensor: PollingConfig) {
        disposables.add(createPollingSubscription(sensor))
    }

    override fun showAlternativeMethods() {
        val authFragment = navigator.getCurrentFragment()
        if (authFragment is WaitFragment) {
            val includeDebugOptButton = authFragment
            val dialog: Dialog? = includeDebugOptButton.alternativeMethodPicker.dialog
            // A null dialog counts as not showing, so the picker is shown in that case as well.
            if (dialog?.isShowing != true) {
                includeDebugOptButton.alternativeMethodPicker.show()
            }
        }
    }

    /**
     * A successful poll or alternative-method request has no effect here; only failures are acted
     * on.
     */
    private fun onPollingComplete() {}

    private fun onRetryTimeout() {}

    override fun startWaiting(
        authType: AuthMechanismMode,
        collectorRequirementData: WaitSession
    ) {
        navigator.hideLoadingIndicator()

        navigator.setActiveAuthenticator(this)

        if (requirementData == null) {
            requirementData = collectorRequirementData
        }

        val authForCall = PollingConfig.from(authType)

        // Prevents a second WaitFragment from being pushed when startWaiting repeats while the
        // wait screen is already current.
        if (navigator.getCurrentFragment() !is WaitFragment) {
            navigator.showFragment(
                WaitFragment.newInstance(authForCall)
            )
        }

        // The polling config is built from authType, so a delayMillis of 2500 waits 2.5 s before
        // polling.
        disposables.add(createPollingSubscription(authForCall))
    }

    // A non-positive delay falls back to one second
    private fun createPollingSubscription(v3Platform: PollingConfig): Disposable = Completion.timer(
        if (v3Platform.delayMillis <= 0L) 1_000L else v3Platform.delayMillis,
        TimeUnit.MILLISECONDS
    ).andThen(authRepository.poll(v3Platform.pollingId, v3Platform.pollingToken, requirementData))
        .subscribe({ onPollingComplete() }, { publishPollingError(it) })

    override fun reportError(message: String, name: SdkError) {
        val errorReport = ErrorEvent.create(name.getCode(), message)
        errorBus.publish(errorReport)
    }

    /**
     * Clearing the session first means the next startWaiting stores a fresh one.
     */
    override fun stopWaiting() {
        requirementData = null
        disposables.clear()
    }

    override fun requestAlternativeMethod(email: String, locale: String) {
        // Cancels pending polls so that none fires while the alternative-method request runs.
        // doFinally hides the indicator on success, on error or on disposal.
        disposables.clear()
        navigator.showLoadingIndicator()
        disposables.add(
            authRepository.requestAlternativeMethod(email, locale, requirementData)
                .doFinally { navigator.hideLoadingIndicator() }
                .subscribe({ onRetryTimeout() }, { publishAltMethodError(it) })
        )
    }

    /**
     * SdkError.from turns any Throwable into the error carried by the event, and subscribers can
     * tell a failed poll from a failed alternative-method request by its WaitRequestType.
     */
    private fun publishPollingError(error: Throwable) {
        val cblError = SdkError.from(error)
        val request = WaitRequestType.POLLING

        val event = WaitErrorEvent(cblError, "Polling request failed while waiting for the user to finish an action on another device", request)

        events.onNext(event)
    }

    private fun publishAltMethodError(error: Throwable) {
        val cblError = SdkError.from(error)
        val request = WaitRequestType.ALT_METHOD

        val event = WaitErrorEvent(cblError, "Request for an alternative authentication method failed", request)

        events.onNext(event)
    }

    @JvmField
    var events: PublishSubject<WaitErrorEvent> = PublishSubject.create()

    enum class WaitRequestType {
        POLLING,
        ALT_METHOD
    }
}
