package resources

/**
 * Colour resource ids of the dialogs' buttons.
 */
object ColorDefaults {
    val dialogButton = R.color.dialog_button
}
