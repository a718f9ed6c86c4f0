/*
 * Declares a callsign component's contract: whether it is enabled, resetting, state listening,
 * wiping data, verifying and submitting a callsign through callbacks, building input views, and
 * producing request parameters.
 */
package uk.co.alviro.creditcard.core.utils.callsign

import android.content.Context
import android.view.View

interface CallSignManager {
    fun isEnabled(): Boolean
    fun reset()
    fun setStateListener(callback: (Boolean) -> Unit)
    /**
     * Both callbacks default to no-ops, so callers may pass either one or neither.
     */
    fun wipeData2(onSuccess: () -> Unit = {}, onError: () -> Unit = {})
    fun verifyCallSign(callSign: String, onResult: (Boolean) -> Unit)
    fun createCallSignView(context: Context, onTextChanged: (String) -> Unit, onFocusGained: () -> Unit): View
    fun createCallSignButton(context: Context, onTextChanged: (String) -> Unit, onFocusGained: () -> Unit): View
    fun buildRequestParameters(requireFullDeviceData: Boolean): CallsignMapiRequestParameters
    fun submitCallSign(callSign: String, onResult: (Boolean) -> Unit)
}
