package testing

import logging.Logger
import uk.co.alviro.creditcard.core.ui.base.AppInfoProvider
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.navigation.AppNavigator.AuthState

/** Hands a screen over BaseHiltActivity the members the app's graph injects: fakes, in [authState]. */
fun BaseHiltActivity.injectBaseMembers(authState: AuthState, chatAnswers: Map<String, Any?>) {
    appState = fake(mapOf("getAuthState" to authState))
    chatProvider = fake(chatAnswers)
    userPermissions = fake()
    analytics = fake()
    walletRepository = fake()
    googlePayManager = fake()
    navigator = fake()
    extraDependency = AppInfoProvider()
    buildConfigInfoProvider = fake()
    logger = Logger()
}
