/*
 * Checks which More menu items MoreMenuItemCreator builds from the rewards and personal-loan
 * providers, along with their titles and their click destinations. Every collaborator is a
 * reflective proxy. The navigator appends each navigateTo call to navigations, resources resolve
 * string IDs through the application context, and permissions grant only the method names passed
 * in.
 */
package uk.co.alviro.creditcard.more_screen

import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import helpers.ResourcesHelper
import java.lang.reflect.Proxy
import menu.MoreMenuItemCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionsProvider
import uk.co.alviro.creditcard.loans.more.PersonalLoanMoreMenuItemsProvider
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.rewards.more.RewardsMoreMenuItemsProvider

@RunWith(RobolectricTestRunner::class)
class MoreMenuItemsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Destination and bundle of each navigateTo call, kept in call order, so index 0 belongs to
     * the first item clicked.
     */
    private val navigations = mutableListOf<Pair<AppNavigator.Destination, Bundle?>>()

    /**
     * Reads navigateTo's arguments at positions 1 and 2 as destination and bundle and ignores the
     * first. Every method returns null.
     */
    private val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppNavigator::class.java)) { _, m, args ->
        if (m.name == "navigateTo") navigations += args[1] as AppNavigator.Destination to args[2] as Bundle?
        null
    } as AppNavigator

    /**
     * Treats every ResourcesHelper method as getString of its first argument, which must be an Int
     * resource ID.
     */
    private val resources = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ResourcesHelper::class.java)) { _, _, args ->
        context.getString(args[0] as Int)
    } as ResourcesHelper

    /**
     * A check returns true only if its method name is listed: permissions("isPersonalLoanEnabled")
     * grants that one and denies isMyRewardsEnabled.
     */
    private fun permissions(vararg granted: String) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionsProvider::class.java)) { _, m, _ -> m.name in granted } as PermissionsProvider

    /**
     * Providers are listed rewards first, which is the order the assertions below expect the items
     * in.
     */
    private fun creator(permissions: PermissionsProvider) = MoreMenuItemCreator(listOf(
        RewardsMoreMenuItemsProvider(permissions, resources, navigator),
        PersonalLoanMoreMenuItemsProvider(permissions, resources, navigator),
    ))

    @Test
    fun menuListsThePermittedFeaturesAndTheirClicksOpenThem() {
        val items = creator(permissions("isMyRewardsEnabled", "isPersonalLoanEnabled")).createMenuItems(true)

        assertEquals(listOf(MoreMenuItemType.MY_REWARDS, MoreMenuItemType.PERSONAL_LOANS), items.map { it.moreType })
        assertEquals(listOf("My rewards", "Personal loans"), items.map { it.title })
        // Clicks every item in order, so navigations[0] comes from rewards and navigations[1] from
        // personal loans.
        items.forEach { it.onClickAction(context) }
        assertEquals(AppNavigator.Destination.REWARDS_SUMMARY_ACTIVITY, navigations[0].first)
        assertEquals(AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY, navigations[1].first)
        // The default of true makes this pass only when the bundle explicitly holds false; a
        // missing key fails.
        assertFalse(navigations[1].second!!.getBoolean("preselected_for_offer", true))
    }

    @Test
    fun featuresWithoutPermissionOrOutsideTheSignedInMenuAreLeftOut() {
        // Rewards is denied, so only the personal-loan item remains.
        assertEquals(listOf(MoreMenuItemType.PERSONAL_LOANS),
            creator(permissions("isPersonalLoanEnabled")).createMenuItems(true).map { it.moreType })
        // With false, no item is built even though both permissions are granted.
        assertTrue(creator(permissions("isMyRewardsEnabled", "isPersonalLoanEnabled")).createMenuItems(false).isEmpty())
    }
}
