package viewstate

import uk.co.alviro.creditcard.feature_authentication_compose.model.BoundErrorType

/**
 * The bound passcode screen: the digits asked for and the passcode's length, what has been typed,
 * whether biometrics and the hint show, the error and the one-off event for the screen.
 */
data class PasscodeViewState(
    val isLoading: Boolean = false,
    val passcode: String? = "",
    val passcodeLength: Int = 6,
    val passcodeDigits: Array<Int>? = null,
    val showBiometrics: Boolean = false,
    val showHint: Boolean = false,
    val message: String = "",
    val errorType: BoundErrorType? = null,
    val event: ViewStateUpdate? = null,
)
