/*
 * Names the string ids of the sign-in screens; each field returns one R.string id as it is. Fields
 * stand in ASCII order of name, capitals first, so the upper-case names open the object. Some
 * texts go by several names, and a change to one resource shows under every field that reads it.
 */
package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the sign-in screens (username, passcode, one-time code, biometrics, warnings).
 */
object StringResource {
    /**
     * The upper-case fields duplicate ids found again further down: CONTACT_US_TITLE matches
     * contactUsTitle and contact_us_title, and UNLOCK_ACCOUNT_TITLE matches unlockAccountTitle and
     * unlock_account_title.
     */
    val CHAT_ENGAGEMENT_ATTRIBUTE = R.string.chat_engagement_attribute
    val CONTACT_US_TITLE = R.string.contact_us_title
    val ERROR_MESSAGE = R.string.error_message
    val OTP_SENT_TO = R.string.otp_sent_to
    val PHONE_ENDING = R.string.phone_ending
    val UNLOCK_ACCOUNT_TITLE = R.string.unlock_account_title
    /**
     * Account states come as title and body pairs (blocked, not found, suspended); the locked
     * state also has a subtitle and a Cta text.
     */
    val accountBlockedBody = R.string.account_blocked_body
    val accountBlockedTitle = R.string.account_blocked_title
    val accountLockedBody = R.string.account_locked_body
    val accountLockedCta = R.string.account_locked_cta
    val accountLockedSubtitle = R.string.account_locked_subtitle
    val accountLockedTitle = R.string.account_locked_title
    val accountNotFoundBody = R.string.account_not_found_body
    val accountNotFoundTitle = R.string.account_not_found_title
    val accountSuspendedBody = R.string.account_suspended_body
    val accountSuspendedTitle = R.string.account_suspended_title
    val back = R.string.back
    val biometricPromptNegativeButton = R.string.biometric_prompt_negative_button
    val biometricPromptTitle = R.string.biometric_prompt_title
    /**
     * The biometrics warnings, changed and temp lock, each pair a title with a body.
     */
    val biometricsChangedBody = R.string.biometrics_changed_body
    val biometricsChangedTitle = R.string.biometrics_changed_title
    val biometricsContentDescription = R.string.biometrics_content_description
    val biometricsTempLockBody = R.string.biometrics_temp_lock_body
    val biometricsTempLockTitle = R.string.biometrics_temp_lock_title
    val callPlaceError = R.string.call_place_error
    val callPlaceErrorButton = R.string.call_place_error_button
    val callUsCta = R.string.call_us_cta
    val callUsSubtitle = R.string.call_us_subtitle
    /**
     * Reads R.string.cancel, the same id as StringIds.CANCEL and Strings.dialogDismissText.
     */
    val cancel = R.string.cancel
    val contactUs = R.string.contact_us
    val contactUsFooter = R.string.contact_us_footer
    val contactUsSubtitle = R.string.contact_us_subtitle
    val contactUsTitle = R.string.contact_us_title
    val contact_us_title = R.string.contact_us_title
    val continue_button = R.string.continue_button
    val cta = R.string.cta
    /**
     * customerServiceNumber and fraudTeamNumber are string resources, so the numbers change with
     * the strings, not the code.
     */
    val customerServiceNumber = R.string.customer_service_number
    val email_address = R.string.email_address
    val email_confirmation_title = R.string.email_confirmation_title
    val enterPasscodeCta = R.string.enter_passcode_cta
    val enterPasscodeTitle = R.string.enter_passcode_title
    val forgotPasscode = R.string.forgot_passcode
    val forgot_username = R.string.forgot_username
    val fraudTeamNumber = R.string.fraud_team_number
    val genericErrorBody = R.string.generic_error_body
    val genericErrorTitle = R.string.generic_error_title
    val getHelp = R.string.get_help
    val introduction = R.string.introduction
    /**
     * Failed tries have several separate ids: invalidAttemptWarning, invalidAttemptsRemaining and
     * remainingAttemptsText, plus the invalidPasscode title, subtitle and Cta.
     */
    val invalidAttemptWarning = R.string.invalid_attempt_warning
    val invalidAttemptsRemaining = R.string.invalid_attempts_remaining
    val invalidPasscodeCta = R.string.invalid_passcode_cta
    val invalidPasscodeSubtitle = R.string.invalid_passcode_subtitle
    val invalidPasscodeTitle = R.string.invalid_passcode_title
    val newCardMessage = R.string.new_card_message
    val newCardMessageArgument = R.string.new_card_message_argument
    val noNumberTitle = R.string.no_number_title
    /**
     * Reads R.string.ok, the same id as Strings.dialogConfirmText.
     */
    val ok = R.string.ok
    val otpLimitSubtitle = R.string.otp_limit_subtitle
    val otpLimitTitle = R.string.otp_limit_title
    val passcodeSubtitle = R.string.passcode_subtitle
    val passcodeTitle = R.string.passcode_title
    val register_title = R.string.register_title
    val remainingAttemptsText = R.string.remaining_attempts_text
    /**
     * resetPasscodeTitle and reset_password_title read different resources, one for the passcode
     * and one for the password.
     */
    val resetPasscodeTitle = R.string.reset_passcode_title
    val reset_password_title = R.string.reset_password_title
    val retry = R.string.retry
    val screenSubtitleFormat = R.string.screen_subtitle_format
    /**
     * The suspected-fraud screen's texts are a title, subtitle and footer.
     */
    val suspectedFraudFooter = R.string.suspected_fraud_footer
    val suspectedFraudSubtitle = R.string.suspected_fraud_subtitle
    val suspectedFraudTitle = R.string.suspected_fraud_title
    val switchUser = R.string.switch_user
    val switchUserMessage = R.string.switch_user_message
    val unlockAccountTitle = R.string.unlock_account_title
    val unlock_account_title = R.string.unlock_account_title
    val updateDetailsTitle = R.string.update_details_title
    val useBiometrics = R.string.use_biometrics
    /**
     * The username fields keep snake_case names; description, header, hint and title are four
     * separate resources.
     */
    val username_description = R.string.username_description
    val username_header = R.string.username_header
    val username_hint = R.string.username_hint
    val username_title = R.string.username_title
}
