package testing

import app.config.BuildConfigInfoProvider
import logging.Logger
import logging.Logger2
import uk.co.alviro.creditcard.core.ui.base.AppInfoProvider
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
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

/** Hands a fragment over BaseHiltFragment the members the app's graph injects: fakes, and [buildConfig] as its build info. */
fun BaseHiltFragment.injectBaseMembers(buildConfig: BuildConfigInfoProvider = fake()) {
    analytics = fake()
    serviceChecker = fake()
    remoteConfig = fake()
    webviewLauncher = fake()
    stateSwitcher = fake()
    buildConfigInfoProvider = buildConfig
    logger = Logger2()
}
