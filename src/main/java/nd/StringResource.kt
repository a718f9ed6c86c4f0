/*
 * Gathers the string resource ids of the username entry screen and its error dialogs under one
 * object, so callers reference them as StringResource.NAME. Each value is a plain int id and
 * becomes text only when passed to getString or to a view.
 */
package nd

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the passcode and sign-in dialogs.
 */
object StringResource {
    val CONTACT_US = R.string.contact_us
    val GENERIC_ERROR_MESSAGE = R.string.generic_error_message
    /**
     * Each account state has a header id and a message id. Locked also has a negative-button
     * label, and the generic error and deregistered cases each have a positive-button label.
     */
    val USERNAME_ENTRY_ACCOUNT_BLOCKED_HEADER = R.string.username_entry_account_blocked_header
    val USERNAME_ENTRY_ACCOUNT_BLOCKED_MESSAGE = R.string.username_entry_account_blocked_message
    val USERNAME_ENTRY_ACCOUNT_LOCKED_HEADER = R.string.username_entry_account_locked_header
    val USERNAME_ENTRY_ACCOUNT_LOCKED_MESSAGE = R.string.username_entry_account_locked_message
    val USERNAME_ENTRY_ACCOUNT_LOCKED_NEGATIVE_BUTTON = R.string.username_entry_account_locked_negative_button
    val USERNAME_ENTRY_ACCOUNT_NOT_FOUND_HEADER = R.string.username_entry_account_not_found_header
    val USERNAME_ENTRY_ACCOUNT_NOT_FOUND_MESSAGE = R.string.username_entry_account_not_found_message
    val USERNAME_ENTRY_ACCOUNT_SUSPENDED_HEADER = R.string.username_entry_account_suspended_header
    val USERNAME_ENTRY_ACCOUNT_SUSPENDED_MESSAGE = R.string.username_entry_account_suspended_message
    val USERNAME_ENTRY_GENERIC_ERROR_HEADER = R.string.username_entry_generic_error_header
    val USERNAME_ENTRY_GENERIC_ERROR_POSITIVE_BUTTON = R.string.username_entry_generic_error_positive_button
    val USERNAME_ENTRY_USER_DEREGISTERED_HEADER = R.string.username_entry_user_deregistered_header
    val USERNAME_ENTRY_USER_DEREGISTERED_MESSAGE = R.string.username_entry_user_deregistered_message
    val USERNAME_ENTRY_USER_DEREGISTERED_POSITIVE_BUTTON = R.string.username_entry_user_deregistered_positive_button
    /**
     * From here on the constants use lower camel case. body, title, cancel, confirm and enable
     * point at generically named resources rather than ones scoped to the username screen.
     */
    val body = R.string.body
    val cancel = R.string.cancel
    val confirm = R.string.confirm
    val enable = R.string.enable
    val enterUsernameButton = R.string.enter_username_button
    val enterUsernameInvalidError = R.string.enter_username_invalid_error
    val enterUsernameRegisterHint = R.string.enter_username_register_hint
    val enterUsernameTitle = R.string.enter_username_title
    /**
     * Field validation messages for the password and username inputs, kept apart from
     * enterUsernameInvalidError.
     */
    val passwordValidationError = R.string.password_validation_error
    val title = R.string.title
    val usernameInputHint = R.string.username_input_hint
    val usernameValidationError = R.string.username_validation_error
}
