package resources

import uk.co.alviro.creditcard.R

/** Style ids of the servicing screens' dialogs: the full-screen one and the plain dialog theme. */
object DialogStyles {
    val FullScreenDialogStyle = R.style.FullScreenDialog
    val DIALOG_THEME = R.style.ErrorDialogStyle
}
