/*
 * Serves as the base fragment for authentication screens and ties together data collection,
 * behavior tracking and a cancel bottom sheet. On each start it runs the subclass's
 * startCollectingData if shouldPerformDataCollection allows it, then shows any cancel sheet
 * deferred by showRejectOptions. After that it clears the pending action, except in
 * BiometricAuthFragment. pendingActionEvent is the single piece of shared state and holds
 * AuthInProgress, CancelRequested or null. sendBehavior waits for the activity-scoped view model's
 * collection job before it tracks behavior and reports. Subclasses must assign behaviorTracker
 * before sendBehavior runs.
 */
package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BehaviorTrackingEditText : Fragment() {

    companion object {
        const val CALLSIGN_DATA_KEY = "CALLSIGN_UI_DATA_KEY"
        const val AUTH_UI_DATA_KEY = "AUTHENTICATOR_UI_DATA_KEY"
        const val AUTH_METADATA_KEY = "AUTHENTICATOR_METADATA"
        const val GENERIC_DATA_KEY = "GENERIC_DATA_KEY"
        const val CALLSIGN_TEST_MODE_KEY = "CALLSIGN_TEST_MODE_KEY"
        const val PIN_CONFIGURATION_KEY = "CONFIGURATION_KEY"
        const val MECHANISM_TYPE_KEY = "MECHANISM_TYPE_KEY"
        const val REQUIREMENT_DATA_KEY = "REQUIREMENT_DATA_KEY"
        const val BEHAVIOR_RECORDING_ENABLED = "BEHAVIOR_RECORDING_ENABLED"
        const val TRANSACTION_TITLE = "TRANSACTION_TITLE"
        const val TRANSACTION_DESCRIPTION = "TRANSACTION_DESCRIPTION"
        const val PAYMENT_DATA = "PAYMENT_DATA"
    }

    /**
     * The view model is scoped to the hosting activity, so every fragment in that activity waits
     * on the same collection job.
     */
    protected val dataCollectorViewModel: AuthSessionViewModel by activityViewModels()

    /**
     * Reading this lateinit property before a subclass assigns it throws
     * UninitializedPropertyAccessException, for example inside sendBehavior.
     */
    lateinit var behaviorTracker: BehaviorTracker
        protected set
    open var isShowErrorEnabled: Boolean = true
    private val uiProvider = SdkComponent.instance()
    private val logger = uiProvider.createLogger()
    @JvmField
    var mDefaultUiPresenter: UiPresenter = uiProvider.createPresenter()
    private var cancelTransactionSheet: ScreenOrientation? = null
    /**
     * This holds at most one action, and a new mark overwrites the old one. For example,
     * markAuthenticationEventInProgress replaces a CancelRequested, and the deferred sheet is then
     * never shown.
     */
    private var pendingActionEvent: PendingAction? = null

    open fun onRetryEvent(event: ErrorEvent?) {}

    open fun onCancelEvent() {}

    open fun onErrorEvent(error: ErrorEvent) {}

    abstract fun startCollectingData()

    /**
     * A subclass that returns false skips startCollectingData on every start.
     */
    protected open fun shouldPerformDataCollection() = true

    fun setTestingDefaultUiPresenter(presenter: UiPresenter) {
        mDefaultUiPresenter = presenter
    }

    protected fun markAuthenticationEventInProgress() {
        pendingActionEvent = AuthInProgress()
    }

    protected fun isAuthenticationInProgress() = pendingActionEvent is AuthInProgress

    protected fun markPendingActionCompleted() {
        pendingActionEvent = null
    }

    /**
     * Only null counts as completed, so a deferred CancelRequested reports as still pending.
     */
    protected fun hasPendingActionCompleted() = pendingActionEvent == null

    private fun startCollectingDataIfAllowed() {
        if (shouldPerformDataCollection()) {
            startCollectingData()
        }
    }

    /**
     * This runs on every start, so collection restarts each time the fragment comes back to the
     * started state.
     */
    override fun onStart() {
        super.onStart()
        startCollectingDataIfAllowed()
        // A cancel request made before the fragment was started is shown now
        if (pendingActionEvent is CancelRequested) showCancelTransactionBottomSheet()

        // BiometricAuthFragment keeps its pending action across starts. Every other fragment
        // clears it here, including a CancelRequested right after its sheet has been shown.
        if (this !is BiometricAuthFragment) {
            markPendingActionCompleted()
        }
    }

    open fun showRejectOptions() {
        // If the fragment is not attached, the request is dropped rather than deferred.
        if (!isAdded) return
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showCancelTransactionBottomSheet()
        } else {
            // The sheet is deferred until onStart shows it.
            pendingActionEvent = CancelRequested()
        }
    }

    private fun showCancelTransactionBottomSheet() {
        val manager = childFragmentManager
        // newInstance may return null. The null is still stored, so dismissRejectOptions then does
        // nothing.
        val bottomSheetFragment = ScreenOrientation.newInstance()
        cancelTransactionSheet = bottomSheetFragment
        bottomSheetFragment?.show(manager, "CANCEL_FRAGMENT")
    }

    fun dismissRejectOptions() {
        // Both the reference and attachment are required, and if the fragment is detached the
        // reference is kept.
        if (cancelTransactionSheet != null && isAdded) {
            cancelTransactionSheet?.dismiss()
            cancelTransactionSheet = null
        }
    }

    fun sendBehavior(
        eventName: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi,
        reportToPolicyEngine: () -> Unit
    ) {
        // Each call launches in this fragment's lifecycle scope and is cancelled when it is destroyed.
        lifecycleScope.launch {
            waitIfDataIsBeingCollected()
            // If the job was cancelled, neither the behavior tracking nor reportToPolicyEngine
            // runs.
            if (dataCollectorViewModel.isJobNotCancelled()) {
                dataCollectorViewModel.trackBehavior(
                    behaviorTracker,
                    eventName,
                    mechanismType,
                    sourceUi
                )
                // This is called only after trackBehavior has returned.
                reportToPolicyEngine()
            }
        }
    }

    /**
     * The loading indicator is shown before suspending on joinJob, and this function never hides
     * it again.
     */
    protected suspend fun waitIfDataIsBeingCollected() {
        defaultUiPresenterLoading()
        dataCollectorViewModel.joinJob()
    }

    private fun defaultUiPresenterLoading() = mDefaultUiPresenter.showLoadingIndicator()

}
