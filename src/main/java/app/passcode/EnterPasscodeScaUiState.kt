/*
 * UI state for SCA passcode entry; the defaults give an empty six-digit field, a disabled CTA,
 * nothing loading, and no error or pending action.
 */
package app.passcode

import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType

data class EnterPasscodeScaUiState(
    val passcodeValue: String = "",
    val passcodeLength: Int = 6,
    val enabledFieldsArray: Array<Int> = arrayOf(),
    val isCTAEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val biometricsEnabled: Boolean = false,
    val error: BoundErrorType? = null,
    val action: PasscodeAction? = null,
    val biometricsMessage: String = "",
)
