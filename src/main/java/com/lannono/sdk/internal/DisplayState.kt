package com.lannono.sdk.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.presentation.SdkFragmentPresenter
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.authentication.ui.common.view.ExposedCallsignError
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import resources.Ids
import resources.Layouts
import resources.Strings

/**
 * Activity that displays SDK challenges and manages authentication flows.
 * Implements SdkFragmentPresenter to control fragment transactions and ChallengeDataProvider for cancel and reject callbacks.
 */
internal class DisplayState : AppCompatActivity(), SdkFragmentPresenter, ScreenOrientation.Callback {
    // Subscriptions held while the activity is started
    private val disposables = CompositeDisposable()
    // SDK component that provides the collaborators below
    private val sdk = SdkComponent.instance()
    // Holds the active authenticator and the optional custom progress dialog
    private val challengeHolder = sdk.authenticatorHolder()
    // Central publish-subscribe bus for SDK-internal events
    private val eventBus = sdk.eventBus()
    // SDK logger
    private val logger = sdk.logger()
    // Custom error fragments registered for exposed error types
    private val fragmentMatcher = sdk.getAdditionalMetadata()
    // Shows error dialogs over this activity
    private val errorDialogs by lazy { sdk.errorDialogs(this) }
    // ViewModel scoped to this activity instance, provided by a custom factory with injected dependencies
    private val viewModel by viewModels<AuthRepository> {
        // The factory runs only on first access to viewModel. The ViewModel then survives
        // configuration changes of this activity.
        val presenter = sdk.presenter(this)
        val scheduler = sdk.scheduler(window, applicationInfo)
        SendCollectedDataFactory(presenter, scheduler, applicationContext)
    }
    // True between onStart and onStop, while fragments may be shown
    private var fragmentsAllowed: Boolean = false
    // Holds a progress event, fragment close or fragment removal captured outside the started state
    private var pendingAction: PendingAction? = null
    // When set, a delayed progress dialog hide is skipped
    private var lastTransaction: Boolean = false

    /**
     * Shows the SDK progress dialog if in a valid lifecycle state.
     */
    private fun showProgressDialog() {
        // The tag check stops a second progress dialog from being stacked. When not started the
        // request is dropped, not queued.
        if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                supportFragmentManager
                    .beginTransaction()
                    .add(
                        sdk.progressDialog() ?: ProgressDialogFragment(),
                        PROGRESS_DIALOG_TAG,
                    )
                    .commit()
            }
        }
    }

    /**
     * Subscribes to intent extras containing challenge parameters.
     */
    private fun observeIntentExtras() {
        // A null subscription adds nothing to disposables.
        viewModel.intentSubscription(intent.extras)?.let { disposables.add(it) }
    }

    /**
     * Dismisses the SDK progress dialog if in a valid lifecycle state.
     */
    private fun dismissProgressDialog() {
        supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)?.also {
            // Outside the started state the dialog is left attached.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                supportFragmentManager.beginTransaction().remove(it).commit()
                return
            }
        }
        sdk.logger()
    }

    /**
     * Shows a registered custom error fragment or a default dialog for an error the SDK handles internally.
     */
    private fun handleError(event: ErrorEvent) {
        fun showError(callsignError: CallsignError) {
            val exposedError: ExposedCallsignError? =
                when (callsignError) {
                    CallsignError.PIN_INVALID -> ExposedCallsignError.PIN_INVALID
                    CallsignError.PIN_IDENTICAL_DIGITS -> ExposedCallsignError.PIN_IDENTICAL_DIGITS
                    CallsignError.PIN_NON_MATCHING -> ExposedCallsignError.PIN_NON_MATCHING
                    CallsignError.PIN_CONSECUTIVE_DIGITS -> ExposedCallsignError.PIN_CONSECUTIVE_DIGITS
                    CallsignError.SECURITY_CODE_INVALID -> ExposedCallsignError.SECURITY_CODE_INVALID
                    CallsignError.NETWORK_ERROR -> ExposedCallsignError.NETWORK_ERROR
                    CallsignError.PATTERN_INVALID -> ExposedCallsignError.PATTERN_INVALID
                    CallsignError.PATTERN_MISMATCH -> ExposedCallsignError.PATTERN_MISMATCH
                    else -> null
                }

            var errorFragment: CustomErrorDialogFragment? = null
            val fragments = fragmentMatcher.dialogs
            // A null registry or an error with no exposed type falls through to the default
            // dialogs below.
            if (fragments != null && exposedError != null) {
                for (fragment in fragments) {
                    if (fragment.getErrorTypeList().contains(exposedError)) {
                        // Duplicate matches are only logged; the loop keeps going, so the last
                        // registered match wins.
                        if (errorFragment != null) {
                            SdkComponent.instance().logger()
                        }
                        // a later match replaces an earlier one
                        errorFragment = fragment
                    }
                }
            }

            if (errorFragment != null) {
                showErrorFragment(event, errorFragment)
            } else {
                when (callsignError) {
                    CallsignError.PATTERN_INVALID -> errorDialogs.show(getString(Strings.pattern_invalid_message))
                    CallsignError.PATTERN_MISMATCH -> errorDialogs.show(getString(Strings.pattern_mismatch_message))
                    CallsignError.PIN_INVALID -> errorDialogs.show(getString(Strings.pin_invalid_message))
                    CallsignError.PIN_CONSECUTIVE_DIGITS ->
                        errorDialogs.show(getString(Strings.pin_error_title), getString(Strings.pin_consecutive_digits_message))
                    CallsignError.PIN_IDENTICAL_DIGITS ->
                        errorDialogs.show(getString(Strings.pin_error_title), getString(Strings.pin_identical_digits_message))
                    CallsignError.PIN_NON_MATCHING ->
                        errorDialogs.showWith(getString(Strings.pin_non_matching_message)) { retryFromFragment(event) }
                    CallsignError.SECURITY_CODE_INVALID -> errorDialogs.show(getString(Strings.security_code_invalid_message))
                    CallsignError.NETWORK_ERROR -> showNetworkError(event)
                    else -> errorDialogs.show(getString(Strings.generic_error_message))
                }
            }
        }
        // Only errors the SDK handles internally and not yet consumed are shown. NETWORK_ERROR is
        // left unconsumed here because showNetworkError marks it consumed only when the
        // authenticator is still active.
        if (ErrorInfo.isHandledInternally(event.error) && !event.isConsumed) {
            if (event.error != CallsignError.NETWORK_ERROR) {
                event.isConsumed = true
                viewModel.sdk.eventBus().replacesType = EventBus.NO_VALUE
            }
            showError(event.error)
        }
    }

    /**
     * Reports a rejected requirement result to the active authenticator.
     */
    override fun onReject() {
        dispatchRequirementResult(RequirementResultType.REJECT)
    }

    /**
     * Reports a cancelled requirement result to the active authenticator.
     */
    override fun onAccept() {
        dispatchRequirementResult(RequirementResultType.CANCELLED)
    }

    private fun dispatchRequirementResult(result: RequirementResultType) {
        val authenticator = challengeHolder.activeAuthenticator
        // Authenticators of other types ignore cancel and reject.
        if (authenticator is ResultAuthenticator) {
            authenticator.onResult(result)
        }
    }

    /**
     * Lets the current biometric fragment show its pending state when availability is lost,
     * or queues that until the activity is started again.
     */
    override fun onDismissed(available: Boolean) {
        // Only a loss of availability matters, and only while a BiometricAuthFragment is the last
        // fragment.
        if (getCurrentFragment() is BiometricAuthFragment && !available) {
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                (getCurrentFragment()!! as BiometricAuthFragment).onRetryEvent(null)
                return
            }
            // There is a single pending slot, so this replaces any queued progress event or
            // removal.
            pendingAction = CloseFragmentAction()
        }
    }

    /**
     * A null argument throws here.
     */
    override fun setLastTransaction(b: Boolean?) { lastTransaction = b!! }

    /**
     * Returns whether fragments are currently allowed to be shown.
     */
    override fun canShowFragments(): Boolean = fragmentsAllowed

    /**
     * Retrieves the first ExternalAuthFragment among the added fragments.
     */
    override fun getCurrentAuthenticatorFragment(): ExternalAuthFragment? {
        val fragments = supportFragmentManager.fragments
        // Returns the earliest added match when several are present.
        return fragments.filterIsInstance<ExternalAuthFragment>().firstOrNull()
    }

    /**
     * Returns the last fragment in the fragment manager's list.
     */
    override fun getCurrentFragment(): Fragment? {
        val fragments = supportFragmentManager.fragments
        // Dialogs added through supportFragmentManager are in this list too, so while the progress
        // dialog is shown it is the fragment returned here, not the content fragment.
        return if (fragments.isNotEmpty()) fragments[fragments.size - 1] else null
    }

    /**
     * Forwards back presses to the active authenticator; the default back handling is not invoked.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // super is not called, so back presses never finish the activity by themselves.
        challengeHolder.activeAuthenticator.also { authenticator ->
            if (authenticator is ResultAuthenticator) { authenticator.onBack() }
            if (authenticator is PreferenceAuthenticator) { authenticator.onBack() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.flags.apply {
            if (secure || overlay) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
        setContentView(Layouts.activity_sdk)
        // setHideOverlayWindows exists only from API 31, and the window call is made only when
        // HIDE_OVERLAY_WINDOWS is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkSelfPermission("android.permission.HIDE_OVERLAY_WINDOWS") == PackageManager.PERMISSION_GRANTED) {
                window.setHideOverlayWindows(true)
            }
        }
        // Any emission closes the activity. Observing with this activity stops delivery once it is
        // destroyed.
        viewModel.progressLiveData.observe(this) { finish() }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes observeIntentExtras, and later onStart calls, read the
        // new extras.
        setIntent(intent)
        observeIntentExtras()
    }

    /**
     * Called after all state has been restored; performs deferred pending actions.
     */
    override fun onPostResume() {
        super.onPostResume()
        when (val action = pendingAction) {
            is ProgressDialogEvent -> {
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    applyProgressDialogEvent(action)
                } else {
                    pendingAction = action
                }
            }
            is CloseFragmentAction -> (getCurrentFragment() as? BiometricAuthFragment)?.onRetryEvent(null)
            is RemoveLastAction -> removeLastFragment()
            null -> {}  }
        // The slot is always cleared after dispatch.
        pendingAction = null
    }

    /**
     * Called when the activity becomes visible.
     */
    override fun onStart() {
        super.onStart()
        fragmentsAllowed = true
        // These subscriptions are created on every start and disposed in onStop, so bus events are
        // handled only while started.
        eventBus.observe(ErrorEvent::class.java)
            .observeOn(ServiceLocator.getSchedulerProvider().mainScheduler())
            .subscribe { onEvent(it) }
            .apply { disposables.add(this) }
        eventBus
            .observe(ProgressDialogEvent::class.java)
            .filter(viewModel::accepts)
            .observeOn(ServiceLocator.getSchedulerProvider().mainScheduler())
            .subscribe(::onProgressDialogEvent)
            .apply { disposables.add(this) }
        challengeHolder.onStart(this)
        observeIntentExtras()
    }

    /**
     * Called when the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        fragmentsAllowed = false
        // Detaches this presenter once fragments may no longer be shown; challengeHolder.onStart
        // attaches it again.
        challengeHolder.clearFragmentPresenter()
        disposables.clear()
    }

    /**
     * Removes the current fragment from the back stack or queues the action.
     */
    override fun removeLastFragment() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            supportFragmentManager.popBackStack()
        } else {
            // Replaces any action already queued; only the latest one runs in onPostResume.
            pendingAction = RemoveLastAction()
        }
    }

    /**
     * Shows the fragment in the container as a back stack transaction.
     */
    override fun showFragment(fragment: Fragment) {
        // Added to the back stack, so removeLastFragment pops it and the previous fragment
        // returns.
        supportFragmentManager
            .beginTransaction()
            .addToBackStack(null)
            .replace(Ids.fragment_container, fragment, CURRENT_FRAGMENT_TAG)
            .commit()
    }

    /**
     * Applies a progress event now if started, otherwise keeps it for onPostResume.
     */
    private fun onProgressDialogEvent(event: ProgressDialogEvent) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            applyProgressDialogEvent(event)
        } else {
            // Keeps only the latest progress event; an earlier queued action is overwritten.
            pendingAction = event
        }
    }

    /**
     * Shows the progress dialog, or hides it after a short delay unless the last transaction is pending.
     */
    private fun applyProgressDialogEvent(event: ProgressDialogEvent) {
        if (event.show) {
            if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) == null) {
                showProgressDialog()
            }
        } else {
            // Both conditions are checked inside the delayed block, 50 ms after the hide request.
            // A new show, or setLastTransaction(true) within that window, keeps the dialog on
            // screen.
            io.reactivex.Completable.complete().delay(50L, TimeUnit.MILLISECONDS, ServiceLocator.getSchedulerProvider().mainScheduler()).doOnComplete {
                if (supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG) != null && !lastTransaction) {
                    dismissProgressDialog()
                }
            }.subscribe()
        }
    }

    /**
     * Shows a CustomErrorDialogFragment as a dialog or in place of the current fragment.
     */
    private fun showErrorFragment(event: ErrorEvent, fragment: CustomErrorDialogFragment) {
        // Marking the event consumed before showing stops other handlers from displaying it a
        // second time.
        event.isConsumed = true
        eventBus.replacesType = EventBus.NO_VALUE
        if (fragment.showsDialog) {
            fragment.onErrorEvent(event, { reportToFragment(event) }, { retryFromFragment(event) })
            fragment.show(supportFragmentManager, TAG)
        } else {
            // Removes the current fragment first. showFragment then puts the error fragment under
            // CURRENT_FRAGMENT_TAG, so later retry and cancel calls reach it.
            removeLastFragment()
            showFragment(fragment)
        }
    }

    /**
     * Cancels the current fragment, publishes the error to the bus and closes the activity.
     */
    private fun reportToFragment(event: ErrorEvent) {
        (supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG)!! as ErrorEventListener).onCancelEvent()
        // When disconnected, the republished error becomes NO_NETWORK with the no-connection
        // message. Otherwise it stays NETWORK_ERROR.
        if (event.error == CallsignError.NETWORK_ERROR) {
            val message = getString(if (isNetworkConnected()) Strings.network_error_message else Strings.no_connection_message)
            eventBus.post(
                ErrorEvent.create(
                    if (!isNetworkConnected()) CallsignError.NO_NETWORK else CallsignError.NETWORK_ERROR,
                    message,
                ),
            )
        } else {
            eventBus.post(event)
        }
        // The activity closes only after the error has been published.
        finish()
    }

    /**
     * Dismisses the progress dialog and offers retry or cancel for a network error.
     */
    private fun showNetworkError(event: ErrorEvent) {
        dismissProgressDialog()
        // With no active authenticator the event stays unconsumed and no dialog is shown.
        if (viewModel.isActive(challengeHolder.activeAuthenticator)) {
            event.isConsumed = true
            eventBus.replacesType = EventBus.NO_VALUE
            val message = getString(if (isNetworkConnected()) Strings.network_error_message else Strings.no_connection_message)
            errorDialogs.showWithRetry(message, { retryFromFragment(event) }, { reportToFragment(event) })
        }
    }

    /**
     * Forwards a retry event to the current inline fragment.
     */
    private fun retryFromFragment(event: ErrorEvent) {
        (supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG)!! as ErrorEventListener).onRetryEvent(event)
    }

    /**
     * True when the repository's context reports a connected active network.
     */
    private fun isNetworkConnected(): Boolean {
        val activeNetworkInfo =
            (viewModel.connectivity.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
        // With no default network activeNetworkInfo is null, which counts as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Converts a bus error signal into an ErrorEvent and handles it.
     */
    private fun onEvent(signal: ErrorEvent) {
        val event = ErrorEvent.createErrorEvent(signal.error, signal.developerMessage)
        // Copying the flag keeps an event already consumed elsewhere from being shown again, since
        // handleError skips consumed events.
        event.isConsumed = signal.isConsumed
        handleErrorEvent(event)
    }

    /**
     * Core handler for SDK error events: routes to the active fragment or shows a reset PIN error dialog.
     */
    private fun handleErrorEvent(event: ErrorEvent) {
        val fragment = supportFragmentManager.findFragmentByTag(CURRENT_FRAGMENT_TAG)
        if (viewModel.isActive(challengeHolder.activeAuthenticator) && fragment != null) {
            // The fragment tagged CURRENT_FRAGMENT_TAG must implement ErrorEventListener, or this
            // cast throws.
            val displayFragment = fragment as ErrorEventListener
            displayFragment.onErrorEvent(event)
            // An ExternalAuthFragment with showing errors disabled still receives the event, but
            // no SDK dialog appears, and the event is marked consumed so nothing else shows it.
            if (fragment is ExternalAuthFragment) {
                if (fragment.isShowErrorEnabled) {
                    handleError(event)
                } else {
                    event.isConsumed = true
                    eventBus.replacesType = EventBus.NO_VALUE
                }
            } else {
                handleError(event)
            }
        } else if (fragment is ResetPinFragment) {
            val errorStringId: Int =
                if (event.error == CallsignError.NETWORK_ERROR) {
                    if (isNetworkConnected()) {
                        Strings.network_error_message
                    } else {
                        Strings.no_connection_message
                    }
                } else {
                    Strings.generic_error_message
                }
            // Order on dismiss: pop the reset PIN fragment, finish the activity, then publish the
            // error to the bus.
            errorDialogs.show(null, getString(errorStringId), false) {
                    removeLastFragment()
                    finish()
                    eventBus.post(event)
                }
        }
    }

    /**
     * Log tag and fragment manager tags.
     */
    companion object {
        private val TAG = DisplayState::class.java.simpleName
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG"
        private const val CURRENT_FRAGMENT_TAG = "CURRENT_FRAGMENT_TAG"
    }
}
