package uk.co.alviro.creditcard.ui.main.pay

import app.config2.FeatureFlagRepository
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The older pay screen's injection target: the navigator and the feature flags that
 * [PayScreenMembersInjector] sets. Its view is the [PayScreen] composable of PayUI.kt.
 */
class PayScreen {
    lateinit var navigator: AppNavigator
    lateinit var featureFlagRepository: FeatureFlagRepository
}
