package sd

/** The destinations of the first sign-in, by route. */
sealed class FaqItem(val route: String) {
    object EnterUsername : FaqItem("enter_username")
    object EnterPasscode : FaqItem("enter_passcode")
    object SelectPhone : FaqItem("select_phone")
    object EnterOtp : FaqItem("enter_otp")
    object Warning : FaqItem("warning")
    object CallSignEmailConfirmation : FaqItem("callsign_email_confirmation")
}
