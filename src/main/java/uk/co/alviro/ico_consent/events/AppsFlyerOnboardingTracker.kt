/*
 * Implements OnboardingEventTracker by passing each track call straight to the injected
 * AttributionTracker, with no event name or other data attached.
 */
package uk.co.alviro.ico_consent.events

import analytics.AttributionTracker
import permission.PermissionsProvider
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

internal class AppsFlyerOnboardingTracker(
    private val database: AppDatabase,
    private val permissionsProvider: PermissionsProvider,
    private val appsFlyer: AttributionTracker
) : OnboardingEventTracker {
    override fun track() {
        appsFlyer.track()
    }
}
