/*
 * Builds the Android app navigator by passing every constructor argument straight to
 * NewdayAppNavigator, adding no behaviour of its own.
 */
package uk.co.alviro.creditcard.app.navigation

import acquisition.AcquisitionActivityProvider
import analytics.Analytics
import android.content.Context
import permission.PermissionsProvider
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.utils.interstitials.BipPostLoginManager
import uk.co.alviro.creditcard.utils.interstitials.PostLoginManager

/**
 * Constructor parameters go to the superclass in the same order, so adding a dependency means
 * extending both lists in step.
 */
class AndroidAppNavigator(
    context: Context,
    appState: AppState,
    acquisitionActivityProvider: AcquisitionActivityProvider,
    analytics: Analytics,
    brandNavigator: BrandNavigator,
    postLoginManager: PostLoginManager,
    bipPostLoginManager: BipPostLoginManager,
    permissions: PermissionsProvider
) : NewdayAppNavigator(
    context,
    appState,
    acquisitionActivityProvider,
    analytics,
    brandNavigator,
    postLoginManager,
    bipPostLoginManager,
    permissions
) {
    private val context = context
}
