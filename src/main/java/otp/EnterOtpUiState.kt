/*
 * Code screen snapshot; defaults give an empty, disabled, non-loading form with no error or
 * action.
 */
package otp

data class EnterOtpUiState(
    val otpValue: String = "",
    val ctaEnabled: Boolean = false,
    val showNeedHelp: Boolean = false,
    val phoneLastDigits: String = "",
    val loading: Boolean = false,
    val error: EnterOtpError? = null,
    val action: EnterOtpAction? = null,
    val biometricsMessage: String = ""
)
