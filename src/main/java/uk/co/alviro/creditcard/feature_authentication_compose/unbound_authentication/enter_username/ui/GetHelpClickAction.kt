package uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.enter_username.ui

import android.content.Context

/**
 * Action to be taken when the user clicks on the "Get Help" button.
 *
 * @property onGetHelpClicked The callback function that will be triggered when the "Get Help" button is clicked. It takes a [Context] as a parameter.
 */
private class GetHelpClickAction(
    val onGetHelpClicked: (Context) -> Unit,
    private val context: Context,
) : () -> Unit {

    /**
     * Always passes the Context fixed at construction, so whoever invokes this needs no Context of
     * its own.
     */
    override fun invoke() {
        onGetHelpClicked(context)
    }
}
