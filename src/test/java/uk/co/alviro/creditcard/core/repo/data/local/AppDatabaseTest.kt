/*
 * Checks DatabaseImp, built over AppPreferences, ExternalStorage and SecureStorageManager on the
 * Robolectric application. Saved account details must read back equal, and they drive the inbox
 * menu item's badge until clearAll() empties them. The inbox provider is given the same database
 * instance, so its badge reflects exactly what the test saved or cleared. A second test checks
 * that the retailers interstitial becomes suppressed once its notification is marked as shown.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import accounts.model.CacheAccountDetails
import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import helpers.ResourcesHelper
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionsProvider
import uk.co.alviro.creditcard.feature_inbox.more.InboxMoreMenuItemsProvider
import uk.co.alviro.creditcard.navigation.AppNavigator

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Builds a proxy of interface T whose every method returns answer(method name); with a lambda
     * that ignores the name, such as { "Inbox" }, every method returns that value.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val database = DatabaseImp(AppPreferences(context), ExternalStorage(context), SecureStorageManager(context, fake<Analytics>()))

    /**
     * Only the last argument varies between the badge cases; the round-trip assertion compares two
     * separately built objects with equals.
     */
    private fun details(unread: Boolean) = CacheAccountDetails(
        "12345678", "Jo", null, null, "org", "logo", false, false, false, true, null, unread
    )

    @Test
    fun theInboxBadgeFollowsTheCachedAccountUntilTheTablesAreCleared() {
        val inbox = InboxMoreMenuItemsProvider(fake<PermissionsProvider>(), fake<ResourcesHelper> { "Inbox" }, fake<AppNavigator>(), database)
        database.saveCacheAccountDetails(details(unread = true))
        assertEquals(details(unread = true), database.getCacheAccountDetails())
        // single() requires getMenuItems(true) to return exactly one item and throws on none or
        // several.
        assertTrue(inbox.getMenuItems(true).single().hasBadge)

        database.clearAll()
        assertEquals(null, database.getCacheAccountDetails())
        assertFalse(inbox.getMenuItems(true).single().hasBadge)
    }

    @Test
    fun theRetailersInterstitialIsSuppressedOnceShown() {
        assertFalse(database.isRetailersInterstitialSuppressed())
        database.setInterstitialNotificationShown(true)
        assertTrue(database.isRetailersInterstitialSuppressed())
    }
}
