/*
 * Lists the actions a warning can lead to; only ShowCallDialer carries data, the number to dial.
 */
package app.warning

sealed class WarningAction {
    object Dismiss : WarningAction()
    object Cancel : WarningAction()
    data class ShowCallDialer(val phoneNumber: String) : WarningAction()
    object Continue : WarningAction()
}
