package resources

/**
 * String resource ids of the app's shared texts.
 */
object Strings {
    val spendCapFreezeTitle = R.string.spend_cap_freeze_title
    val spendCapFreezeDescription = R.string.spend_cap_freeze_description
    val spendCapFreezeButton = R.string.spend_cap_freeze_button
    val spendCapAdjustTitle = R.string.spend_cap_adjust_title
    val spendCapAdjustDescription = R.string.spend_cap_adjust_description
    val spendCapAdjustButton = R.string.spend_cap_adjust_button
    val spendCapSliderError = R.string.spend_cap_slider_error
    val dialogConfirmText = R.string.ok
    val dialogDismissText = R.string.cancel
    val dialogConfirmButtonTag = R.string.dialog_confirm_button_tag
    val dialogDismissButtonTag = R.string.dialog_dismiss_button_tag
    val previewCardTitle = R.string.preview_card_title
    val previewItemOne = R.string.preview_item_one
    val previewItemTwo = R.string.preview_item_two
    val previewItemThree = R.string.preview_item_three
    val toggleIconDescription = R.string.toggle_icon_description
}
