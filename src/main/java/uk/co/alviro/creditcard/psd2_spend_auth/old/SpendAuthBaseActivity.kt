package uk.co.alviro.creditcard.psd2_spend_auth.old

import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The base of the older spend-authorisation screen: the app's full-screen base, whose view models
 * come from the injected factory, with the navigator under the name the screen calls.
 */
abstract class SpendAuthBaseActivity : BaseActivity() {

    fun appNavigator(): AppNavigator = navigator
}
