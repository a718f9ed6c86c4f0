/*
 * Names the shared string ids: the spend cap texts, dialog buttons, preview items, a toggle icon
 * description and the Callsign SDK host screen's errors.
 */
package resources

/**
 * String resource ids of the app's shared texts.
 */
object Strings {
    /**
     * Freeze and adjust each take a title, description and button; spendCapSliderError stands
     * alone.
     */
    val spendCapFreezeTitle = R.string.spend_cap_freeze_title
    val spendCapFreezeDescription = R.string.spend_cap_freeze_description
    val spendCapFreezeButton = R.string.spend_cap_freeze_button
    val spendCapAdjustTitle = R.string.spend_cap_adjust_title
    val spendCapAdjustDescription = R.string.spend_cap_adjust_description
    val spendCapAdjustButton = R.string.spend_cap_adjust_button
    val spendCapSliderError = R.string.spend_cap_slider_error
    /**
     * The dialog texts reuse R.string.ok and R.string.cancel, the ids of StringResource.ok and
     * StringResource.cancel; the button tags are separate resources.
     */
    val dialogConfirmText = R.string.ok
    val dialogDismissText = R.string.cancel
    val dialogConfirmButtonTag = R.string.dialog_confirm_button_tag
    val dialogDismissButtonTag = R.string.dialog_dismiss_button_tag
    val previewCardTitle = R.string.preview_card_title
    val previewItemOne = R.string.preview_item_one
    val previewItemTwo = R.string.preview_item_two
    val previewItemThree = R.string.preview_item_three
    val toggleIconDescription = R.string.toggle_icon_description
    // The Callsign SDK host screen's error texts
    val pattern_invalid_message = R.string.callsign_pattern_invalid_message
    val pattern_mismatch_message = R.string.callsign_pattern_mismatch_message
    val pin_invalid_message = R.string.callsign_pin_invalid_message
    val pin_error_title = R.string.callsign_pin_error_title
    /**
     * The PIN ids cover an invalid PIN, consecutive digits, identical digits and a non-matching
     * PIN, plus pin_error_title.
     */
    val pin_consecutive_digits_message = R.string.callsign_pin_consecutive_digits_message
    val pin_identical_digits_message = R.string.callsign_pin_identical_digits_message
    val pin_non_matching_message = R.string.callsign_pin_non_matching_message
    val security_code_invalid_message = R.string.callsign_security_code_invalid_message
    val generic_error_message = R.string.callsign_generic_error_message
    val network_error_message = R.string.callsign_network_error_message
    /**
     * Reads callsign_no_network_message, so the field and resource names differ.
     */
    val no_connection_message = R.string.callsign_no_network_message
}
