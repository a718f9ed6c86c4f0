package selectphone

import auth.otp.RequestOTPResponse

/** Where the phone step goes next. */
sealed class SelectPhoneAction {
    /** The code was sent to [phoneNumber]. */
    data class NavigateToOtp(val response: RequestOTPResponse, val phoneNumber: String) : SelectPhoneAction()

    object NavigateBack : SelectPhoneAction()
}
