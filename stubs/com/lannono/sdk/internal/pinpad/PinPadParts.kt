package com.lannono.sdk.internal.pinpad

import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.authentication.domain.usecase.pin.isValid
import com.lannono.sdk.internal.PinEntry
import com.lannono.sdk.internal.PinGridModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/*
 * Joins and stand-ins for the PIN pad presenter (pinpad/PinPadController.kt): the Callsign SDK's PIN pad parts under
 * the names that presenter calls them by. The entered PIN is the PIN grid model, the pad's view the built pad
 * (internal/PinPadController.java) with its PinGrid, the authenticator's calls BasePinAuthenticator's; the pad's
 * settings and the authenticator that keeps its digits are stand-ins (vendor code that can't be had).
 * Called members only; each does the plain work its caller expects.
 */

/** The obfuscated kotlinx Dispatchers' Main (T_2.b() is Dispatchers.IO, T_2.c() Dispatchers.Main). */
fun Dispatchers.c(): CoroutineDispatcher = Dispatchers.Main

/** The presenter's PIN grid is the entered PIN: the PIN grid model (the built PinGrid is the view that shows it). */
typealias PinGrid = PinGridModel

/** How many digits are entered. */
fun PinGridModel.digitCount(): Int = currentLength()

/** Whether the PIN has all its digits. */
fun PinGridModel.isComplete(): Boolean = isValid()

fun PinGridModel.isEmpty(): Boolean = currentLength() == 0

fun PinGridModel.addDigit(digit: Int) = add(digit)

fun PinGridModel.removeLastDigit() = removeLast()

/** Checks the entered PIN (BasePinAuthenticator.verifyPin). */
internal fun BasePinAuthenticator.verify(pin: PinEntry, isRegistration: Boolean) = verifyPin(pin, isRegistration)

/** Hands the entered PIN on (BasePinAuthenticator.onPinEntered). */
internal fun BasePinAuthenticator.submit(pin: PinEntry, allowInsecureEncryptionMode: Boolean) =
    onPinEntered(pin, allowInsecureEncryptionMode)

/** Ends the PIN requirement as cancelled. */
internal fun BasePinAuthenticator.cancel() = onResult(RequirementResultType.CANCELLED)

/**
 * The PIN pad's view as the presenter drives it: the built pad (internal/PinPadController.java), whose PinGrid shows
 * the entered digits and whose enabled flag lets it take input.
 */
class PinPadView(val pad: com.lannono.sdk.internal.PinPadController) {
    val indicator: com.lannono.sdk.internal.PinGrid
        get() = pad.swipeHandler

    var isInputEnabled: Boolean
        get() = pad.enabled
        set(value) {
            pad.enabled = value
        }

    /**
     * The pad's listener (the built pad's PinListener) under the presenter's names: a digit, the confirm button, a
     * delete, the clear/cancel button, forgot (the reject options).
     */
    interface Listener : com.lannono.sdk.internal.PinPadController.PinListener {
        fun onDigitEntered(key: Int)
        fun onPinSubmitted()
        fun onDeletePressed()
        fun onCancelPressed()
        fun onRejectPressed()

        override fun onDigit(value: Int) = onDigitEntered(value)
        override fun onSubmit() = onPinSubmitted()
        override fun onBackspace() = onDeletePressed()
        override fun onClear() = onCancelPressed()
        override fun onForgot() = onRejectPressed()
    }
}

/** The PIN pad's settings: a new PIN being set, a PIN authentication, and whether a delete clears the whole PIN. */
class PinPadConfiguration(
    val isRegistration: Boolean,
    val isAuthentication: Boolean,
    val resetOnDelete: Boolean,
)

/** A PIN authenticator that keeps its digits across pauses (a type named only). */
interface PersistentPinAuthenticator
