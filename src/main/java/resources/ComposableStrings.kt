/*
 * Gives the bound passcode screen and its dialogs stable names for their text, each field copying
 * one R.string id of the app module. Account problems come as title and message pairs, next to
 * biometrics texts, passcode prompts and a generic error set. The object has no behaviour or state
 * beyond these ids.
 */
package resources

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the bound (device-bound) passcode screen and its dialogs.
 */
object ComposableStrings {
    /**
     * The blocked account pair is named account_blocked_dialog and account_blocked_title, while
     * the locked, not-found and suspended pairs use the _message_dialog and _title_dialog pattern.
     */
    val account_blocked_dialog = R.string.account_blocked_dialog
    val account_blocked_title = R.string.account_blocked_title
    val account_locked_bound_message_dialog = R.string.account_locked_bound_message_dialog
    val account_locked_bound_title_dialog = R.string.account_locked_bound_title_dialog
    val account_not_found_message_dialog = R.string.account_not_found_message_dialog
    val account_not_found_title_dialog = R.string.account_not_found_title_dialog
    val account_suspended_message_dialog = R.string.account_suspended_message_dialog
    val account_suspended_title_dialog = R.string.account_suspended_title_dialog
    val biometric_prompt_icon_accessibility = R.string.biometric_prompt_icon_accessibility
    /**
     * Both biometrics states, changed and temporarily locked, have their own title and message.
     */
    val biometrics_changed_bound_message = R.string.biometrics_changed_bound_message
    val biometrics_changed_bound_title = R.string.biometrics_changed_bound_title
    val biometrics_temp_lock_bound_message = R.string.biometrics_temp_lock_bound_message
    val biometrics_temp_lock_bound_title = R.string.biometrics_temp_lock_bound_title
    val dialog_primary_cta = R.string.dialog_primary_cta
    val dialog_secondary_cta = R.string.dialog_secondary_cta
    /**
     * The attempts-remaining text is a separate key from the invalid-passcode warning.
     */
    val enter_passcode_bound_attempts_remaining = R.string.enter_passcode_bound_attempts_remaining
    val enter_passcode_bound_header = R.string.enter_passcode_bound_header
    val enter_passcode_bound_invalid_warning = R.string.enter_passcode_bound_invalid_warning
    val enter_passcode_cta = R.string.enter_passcode_cta
    val forgot_passcode_bound = R.string.forgot_passcode_bound
    /**
     * The generic error set has a message, a title, a call-to-action and a negative
     * call-to-action, all with the _bound suffix.
     */
    val generic_error_bound = R.string.generic_error_bound
    val generic_error_cta_bound = R.string.generic_error_cta_bound
    val generic_error_title_bound = R.string.generic_error_title_bound
    val generic_negative_cta_bound = R.string.generic_negative_cta_bound
    val switch_user_bound = R.string.switch_user_bound
    val switch_user_message_bound = R.string.switch_user_message_bound
    val use_biometrics = R.string.use_biometrics
}
