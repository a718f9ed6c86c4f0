package uk.co.alviro.creditcard.core.ui.base

import androidx.annotation.StringRes

/**
 * The base of a home tab's fragment: a view-model fragment whose title shows in the shell's
 * toolbar while none of its child screens is open.
 */
abstract class BaseTabFragment : ViewModelFragment() {

    /** Shows the tab's own title again, as when its last child screen closes. */
    fun resetToolbarTitle() = setToolbarTitle(getToolbarTitle())

    /** Asks the customer to confirm; [positiveAction] runs on the positive button. */
    fun showConfirmation(
        title: String?,
        message: String?,
        @StringRes positiveButtonTitle: Int,
        @StringRes negativeButtonTitle: Int,
        positiveAction: () -> Unit,
    ) = showAlertDialog(title, message, positiveButtonTitle, negativeButtonTitle, positiveAction)
}
