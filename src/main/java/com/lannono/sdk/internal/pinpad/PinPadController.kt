/*
 * Drives a PIN pad. Each key press adds a digit to a shared PinGrid until it is complete, delete
 * removes or clears digits, and submission verifies the grid with the authenticator. A verified
 * PIN is submitted at once when the pad is neither registering nor authenticating, and otherwise
 * only after the hosting dialog closes. A rejected PIN resets the pad, posts a matching error and
 * reports the authentication as cancelled. The view is only refreshed and enabled or disabled, and
 * pausing clears the pad unless a finished PIN may still await that deferred submit.
 */
package com.lannono.sdk.internal.pinpad

import android.content.DialogInterface
import android.content.pm.ApplicationInfo

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.internal.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers as T_2
import kotlinx.coroutines.launch

/**
 * Handles input from the PIN pad: collects digits, verifies the entered PIN and reports PIN errors.
 */
internal class PinPadController constructor(
    private val dialog: PinDialog,
    val pinAuthenticator: BasePinAuthenticator,
    val behaviorTracker: BehaviorTracker,
    val configuration: PinPadConfiguration,
    val grid: PinGrid
) :
    DefaultLifecycleObserver,
    PinPadView.Listener {

    /**
     * Set from outside and used only through safe calls, so when it is null in a non-debuggable
     * build the pad still records digits but nothing is redrawn.
     */
    var screen: PinPadView? = null
    private val errorBus = ServiceLocator.getInstance().errorBus()

    override fun onDigitEntered(key: Int) {
        val applicationInfo = AppInfoHolder.applicationInfo
        // The view is required in debuggable builds or when the app info is unknown.
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (screen == null) {
                throw AssertionError("Required value is null")
            }
        }
        // An empty grid means this key starts an entry, so the start record is written once per
        // entry and again after each reset or clear.
        if (grid.digitCount() == 0) {
            ServiceLocator.getInstance()
            ServiceLocator.diagnosticRecorder().addEntry(
                BehaviorRecordModel(
                    id = 8015,
                    message = "User interaction with pin pad started."
                )
            )
        }
        // Keys pressed once the grid is complete are dropped.
        if (!grid.isComplete()) {
            grid.addDigit(key)
            screen?.indicator?.refresh()
        }
    }

    /**
     * Verifies a complete PIN and either submits it or resets the pad and reports the error.
     */
    override fun onPinSubmitted() {
        val applicationInfo = AppInfoHolder.applicationInfo
        // The view is required in debuggable builds or when the app info is unknown.
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (screen == null) {
                throw AssertionError("Required value is null")
            }
        }
        // Submitting an incomplete PIN does nothing, not even a diagnostic record.
        if (grid.isComplete()) {
            ServiceLocator.getInstance()
            ServiceLocator.diagnosticRecorder().addEntry(
                BehaviorRecordModel(
                    id = 8015,
                    message = "User interaction with pin pad completed."
                )
            )
            // Within this class, input is turned back on only by reset, after a rejected PIN or on
            // pause.
            screen?.isInputEnabled = false

            val registration = configuration.isRegistration
            val authentication = configuration.isAuthentication
            when (val result = pinAuthenticator.verify(grid, registration)) {
                BasePinAuthenticator.PinVerificationResult.VERIFIED -> {
                    // For example, with isRegistration false and isAuthentication true, the submit
                    // waits for the dialog to close and then passes false.
                    if (!registration && !authentication) {
                        pinAuthenticator.submit(grid, false)
                    } else {
                        // runOnClose is a suspend function, so a coroutine is needed to wait.
                        // Because the grid is read when submit runs, onPause keeps a complete grid
                        // while the dialog shows.
                        CoroutineScope(T_2.c()).launch {
                            dialog.runOnClose {
                                pinAuthenticator.submit(grid, registration)
                            }
                        }
                    }
                }
                else -> {
                    // The pad is cleared and re-enabled before the error is posted.
                    reset()
                    when (result) {
                        BasePinAuthenticator.PinVerificationResult.VERIFIED -> throw AssertionError("Can't create error description for a Valid PIN")
                        BasePinAuthenticator.PinVerificationResult.PIN_CONSECUTIVE_DIGITS -> errorBus.post(
                            ErrorEvent.create(CallsignError.PIN_CONSECUTIVE_DIGITS, null)
                        )
                        BasePinAuthenticator.PinVerificationResult.PIN_IDENTICAL_DIGITS -> errorBus.post(
                            ErrorEvent.create(
                                CallsignError.PIN_IDENTICAL_DIGITS,
                                null
                            )
                        )
                        BasePinAuthenticator.PinVerificationResult.PIN_NON_MATCHING -> errorBus.post(
                            ErrorEvent.create(
                                CallsignError.PIN_NON_MATCHING,
                                null
                            )
                        )
                        else -> {
                        }
                    }
                    // Runs for every rejected result, including ones that post no error.
                    behaviorTracker.authenticationCancelled()
                }
            }
        }
    }

    override fun onDeletePressed() {
        val applicationInfo = AppInfoHolder.applicationInfo
        // The view is required in debuggable builds or when the app info is unknown.
        if (applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (screen == null) {
                throw AssertionError("Required value is null")
            }
        }

        if (!grid.isEmpty()) {
            // With resetOnDelete, one press wipes the whole entry and counts as a cancelled
            // authentication; otherwise only the last digit goes.
            if (configuration.resetOnDelete) {
                grid.clear()
                behaviorTracker.authenticationCancelled()
            } else {
                grid.removeLastDigit()
            }
            screen?.indicator?.refresh()
        }
    }

    /**
     * Lets the dialog cancel the PIN authentication when its cancel button is clicked.
     */
    override fun onCancelPressed() {
        dialog.setCancelListener(
            DialogInterface.OnClickListener { _, _ ->
                pinAuthenticator.cancel()
                Unit
            }
        )
    }

    override fun onRejectPressed() {
        dialog.showRejectOptions()
    }

    /**
     * Empties the grid, redraws the indicator and re-enables input; used after a rejected PIN and
     * on pause.
     */
    fun reset() {
        grid.clear()
        screen?.let {
            it.indicator.refresh()
            it.isInputEnabled = true
        }
    }

    /**
     * Resets the pad when the owner pauses, unless a complete PIN is being handled in a visible dialog.
     * @param owner the LifecycleOwner that owns this observer.
     */
    override fun onPause(owner: LifecycleOwner) {
        // With a PersistentPinAuthenticator the grid is never reset on pause.
        if (pinAuthenticator !is PersistentPinAuthenticator) {
            // These conditions cover the case where onPinSubmitted deferred submit; clearing here
            // would empty the grid that the pending submit still reads.
            if (grid.isComplete() &&
                dialog.isShowing() &&
                (configuration.isRegistration || configuration.isAuthentication)
            ) {
                // keep the entered PIN
            } else {
                reset()
            }
        }
    }

    /**
     * The dialog that hosts the PIN pad.
     */
    interface PinDialog {
        fun showRejectOptions()
        fun setCancelListener(listener: DialogInterface.OnClickListener)
        fun isShowing(): Boolean
        /**
         * Called from a coroutine in onPinSubmitted, which passes the deferred submit as the
         * action.
         */
        suspend fun runOnClose(action: () -> Unit)
    }
}
