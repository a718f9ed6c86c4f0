package app.viewmodel

import uk.co.alviro.creditcard.R

/**
 * Style resource ids of the app's dialogs.
 */
object StyleResources {
    val errorDialogStyle = R.style.ErrorDialogStyle
    val fullScreenDialog = R.style.FullScreenDialog
}
