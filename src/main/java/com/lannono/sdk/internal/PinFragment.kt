/*
 * Hosts the PIN entry screen for whichever PIN authenticator the UI presenter currently has
 * active. When the view is created, it reads the PinConfiguration from the fragment arguments,
 * picks a grid model and builds a PinPresenter registered on the fragment lifecycle. It then binds
 * a PinViewHolder to that presenter. Cancel and retry events from the base class clear the
 * presenter's input and report a cancellation to the authenticator, while data collection and
 * reject handling are decided from the same configuration. The presenter must exist before those
 * events arrive, because they read it without an initialization check.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.common.domain.bus.ErrorEvent
import resources.Layouts
import resources.Strings

/**
 * Fragment showing a PIN keyboard to perform PIN authentication.
 */
class PinFragment : ExternalAuthFragment(), PinPresenter.Host {

    /**
     * Assigned in onAttach for the hosting activity, and showCancelDialog takes the activity from
     * it, so it must be set before any dialog is requested.
     */
    private lateinit var activityHolder: ActivityHolder
    private lateinit var presenter: PinPresenter
    private val authenticatorBuilder = SdkInstance.getInstance()
    private val biometric = authenticatorBuilder.getBiometricSupport()

    /* ---------------------------------------- Fragment Life Cycle ---------------------------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activityHolder = SdkInstance.getInstance()
            .getActivityHolder(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.fragmentPin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mDefaultUiPresenter.getActiveAuthenticator() is BasePinAuthenticator) {
            val configuration = getConfiguration()
            if (configuration != null && mDefaultUiPresenter.getActiveAuthenticator() is BasePinAuthenticator) {

                // A true useGridSource wraps the SDK's shared pin grid source, and a false one
                // uses a self-contained default model; both are given configuration.pinLength.
                val grid: PinGridModel = configuration.useGridSource.let { useGridSource ->
                    when (useGridSource) {
                        true -> SourcedPinGridModel(
                            SdkInstance.getInstance()
                                .getPinGridSource(),
                            configuration.pinLength
                        )
                        false -> DefaultPinGridModel(configuration.pinLength)
                    }
                }

                val authenticator = mDefaultUiPresenter
                    .getActiveAuthenticator() as BasePinAuthenticator

                // When the view is created again for the same fragment, the old presenter is
                // detached first so the lifecycle does not keep notifying a stale presenter next
                // to the new one.
                if (::presenter.isInitialized) lifecycle.removeObserver(presenter)
                // The new presenter and the behavior tracker are both added as lifecycle
                // observers, so from here on they receive the fragment's lifecycle events.
                presenter = PinPresenter(
                    this,
                    authenticator,
                    behaviorTracker,
                    configuration,
                    grid
                ).also { created -> lifecycle.addObserver(created) }.also {
                    lifecycle.addObserver(behaviorTracker)
                }

                if (this.view != null) {
                    val container = requireView()
                    val result = PinViewHolder(
                        container,
                        behaviorTracker,
                        presenter,
                        presenter.grid,
                        presenter.configuration.showDigits,
                        presenter.configuration.hiddenButtons,
                        presenter.configuration.keypadMode
                    )
                    // Storing the holder on the presenter gives it access to the views until
                    // onDestroyView clears the reference again.
                    presenter.viewHolder = result
                    result.run {
                        val isNewPin = presenter.configuration
                            .isNewPin

                        // The PIN area gets a different accessibility description depending on
                        // whether a new PIN is being chosen or an existing one entered.
                        pinArea.contentDescription = pinArea.context.getString(
                            if (isNewPin) Strings.newPinDescription else Strings.pinDescription
                        )
                        ViewHelper.setupTitle(titleView)
                    }

                    val title = presenter.configuration.titleRes
                    val description = presenter.configuration.descriptionRes
                    // A resource id of 0 means no title was configured, so the title view keeps
                    // whatever setupTitle left in it.
                    if (title != 0) {
                        presenter.viewHolder?.run { titleView.setText(title) }
                    }
                    // The description view is shown only for a non-zero resource id and is set to
                    // GONE otherwise, so a missing description takes no space in the layout.
                    presenter.viewHolder?.run {
                        if (description != 0) {
                            descriptionView.setText(description)
                            descriptionView.visibility = View.VISIBLE
                        } else {
                            descriptionView.visibility = View.GONE
                        }
                    }
                }
                return
            }

            val name = mDefaultUiPresenter.getActiveAuthenticator()?.let { it::class.java.simpleName }
            throw IllegalStateException("The current active authenticator is not a PIN authenticator in fact" +
                    " is : ${name ?: "null"}")
        } else {
            mDefaultUiPresenter.getActiveAuthenticator()
        }
    }

    override fun onCancelEvent() {
        super.onCancelEvent()

        // Digits typed so far are wiped before the authenticator is told that the attempt was
        // cancelled.
        presenter.run {
            clearInput()
            authenticator.authenticationCancelled()
        }
    }

    override fun onRetryEvent(event: ErrorEvent?) {
        super.onRetryEvent(event)

        // A null event is ignored entirely: no input is cleared and no cancellation is reported.
        event?.run {
            presenter.run {
                clearInput()
                // Only a non-matching PIN on a confirmation screen also resets the PIN state; any
                // other retry keeps that state and just clears the current input.
                if (configuration.isConfirmation &&
                    event.error == CallsignError.PIN_NON_MATCHING) {
                    pinState.reset()
                }
                authenticator.authenticationCancelled()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter outlives the view as a lifecycle observer, so its reference to the
        // destroyed view holder is dropped here.
        presenter.viewHolder = null
    }

    /* ---------------------------------------- Data collection ---------------------------------------- */

    override fun shouldPerformDataCollection(): Boolean {
        // Collection is wanted on a confirmation screen or whenever the configuration asks for it.
        // For example, isConfirmation false with collectData true still returns true.
        return getConfiguration()
            .let { it.isConfirmation || it.collectData }
    }

    override fun isDataCollectionActive(): Boolean {
        return dataCollectorViewModel.isCollecting()
    }

    override suspend fun collectBehaviorData(block: () -> Unit) {
        // Waits for any collection already in progress before deciding whether to start another
        // one.
        waitIfDataIsBeingCollected()

        // The block runs only after a collection has been started; when shouldCollect returns
        // false, neither happens.
        if (dataCollectorViewModel.shouldCollect()) {
            dataCollectorViewModel.collect(
                behaviorTracker,
                "pinEvent",
                MechanismType.PIN,
                SourceUi.CALLSIGN_UI
            )

            block()
        }
    }

    /** Asks the user whether to continue or to cancel. */
    override fun showCancelDialog(negativeListener: DialogInterface.OnClickListener) {
        // The dialog is shown only while the fragment is added with a context and its fragment
        // manager has neither saved its state nor been destroyed; otherwise the request does
        // nothing.
        context?.takeIf { isAdded }?.let {
            parentFragmentManager.let {
                if (!it.isStateSaved &&
                    !it.isDestroyed) {

                    val transparentTitle = getString(Strings.cancelDialogTitle)
                    val transparentMessage = getString(Strings.cancelDialogMessage)
                    val transparentContinueLabel = getString(Strings.cancelDialogContinue)
                    val transparentCancelLabel = getString(Strings.cancelDialogCancel)

                    // The activity may no longer be available from the holder, in which case no
                    // dialog is shown.
                    activityHolder
                        .activity
                        .get()?.also { activity ->
                            ConfirmDialog(activity).apply {
                                show(
                                    transparentTitle,
                                    transparentMessage,
                                    negativeListener,
                                    transparentContinueLabel,
                                    transparentCancelLabel
                                )
                            }
                        }
                }
            }
        }
    }

    /* ---------------------------------------- Authentication Cancelled ---------------------------------------- */

    override fun showRejectOptions() {
        // The authenticator is read from the SDK instance's UI presenter rather than from
        // mDefaultUiPresenter, which onViewCreated uses.
        val uiPresenter = SdkInstance.getInstance().getUiPresenter()
        val activeAuthenticator = uiPresenter.getActiveAuthenticator()
        // The active authenticator may handle the reject itself
        if (activeAuthenticator is RejectHandler) {
            activeAuthenticator.handleReject()

        } else {
            // On a confirmation screen, rejecting removes the last fragment from the UI presenter
            // instead of showing the default reject options.
            if (getConfiguration().isConfirmation) {
                uiPresenter.removeLastFragment()
                return
            }

            super.showRejectOptions()
        }
    }

    /* ---------------------------------------- Companion Object ---------------------------------------- */

    companion object {

        /**
         * Use this factory method to create a new instance of this fragment holding the provided
         * UI data.
         *
         * @return A new instance of fragment [PinFragment].
         */
        @JvmStatic
        fun newInstance(
                initialize: PinConfiguration,
                isFromSMS: Boolean,
                smsPinLength: UiOptions
        ) = PinFragment().apply { setUiData(initialize, isFromSMS, smsPinLength) }

        private val TAG = PinFragment::class.java.name
    }

    /* ---------------------------------------- Utils ---------------------------------------- */

    /**
     * Return the configuration stored in the fragment arguments.
     */
    fun getConfiguration(): PinConfiguration {

        val bundled = arguments
        debugCheck(bundled != null)
        // Reads the nested bundle under CALLSIGN_UI_DATA_KEY and then the PinConfiguration under
        // CONFIGURATION_KEY. If either is missing, the !! throws NullPointerException before the
        // debug check runs.
        val persistent = arguments?.getBundle("CALLSIGN_UI_DATA_KEY")
        val initialize = persistent?.getParcelable<PinConfiguration>(
            "CONFIGURATION_KEY")!!
        debugCheck(initialize != null)
        return initialize
    }

}

/** Fails on a false [condition] unless the app is known not to be debuggable. */
private fun debugCheck(condition: Boolean) {
    // The check is skipped only when application info is known and lacks FLAG_DEBUGGABLE. With no
    // application info the check still runs, so a false condition throws AssertionError.
    val applicationInfo = HostAppInfo.applicationInfo
    if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
        return
    }
    if (!condition) {
        throw AssertionError("Required value is null")
    }
}
