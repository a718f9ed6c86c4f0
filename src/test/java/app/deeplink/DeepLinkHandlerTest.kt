/*
 * Resolves real link strings through a DeepLinkHandler built from three resolvers and checks the
 * destination and extras each route carries: the tab, the section to open, and the web address
 * with its mobile flag. Dependencies come from fake, which answers interface calls through one
 * lambda, so the personal loan entitlement can be turned on or off for each handler.
 */
package app.deeplink

import app.deeplink2.DeepLinkRouter
import app.navigation.destination.Route2
import app.navlinks.DeepLinkResolver
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionsProvider
import permission.RemoteConfig
import personalloan.PersonalLoanDeepLinkResolver
import personalloan.PersonalLoanDeepLinks
import uk.co.alviro.creditcard.core.ui.main_tab.MainTab
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.navigation.AppNavigator

@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    /** Answers only the members the deep-link job calls. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    private val remoteConfig = fake<RemoteConfig> { name, args ->
        if (name == "resolveUrl") "https://web.example/brand/${args[0]}" else throw UnsupportedOperationException(name)
    }

    /**
     * The permissions fake answers personalLoan to every call, so one flag turns the entitlement
     * on or off for this handler.
     */
    private fun handler(personalLoan: Boolean) = DeepLinkHandler(
        setOf(
            DeepLinkResolver(),
            DeepLinkRouter(),
            PersonalLoanDeepLinkResolver(PersonalLoanDeepLinks(fake<PermissionsProvider> { _, _ -> personalLoan })),
        ),
        Logger2(),
        remoteConfig,
    )

    @Test
    fun accountLinkOpensItsSectionOnItsTab() {
        val route = handler(false).resolve("mobilelink://messages-and-settings/trusted-retailers") as Route2.Screen
        // Extras come as a list of key-value pairs; turning them into a map lets each be read by
        // key.
        val extras = route.extras!!.map { it as Pair<*, *> }.toMap()

        assertEquals(AppNavigator.Destination.HOME_ACTIVITY, route.destination)
        assertEquals(MainTab.KEY_TAB_MORE, extras["selected_tab"])
        assertEquals(true, extras["is_deep_link"])
        // A link with no query gets ?mobile=true added to form the web address.
        assertTrue((extras["url"] as String).endsWith("trusted-retailers?mobile=true"))
        val section = extras["section_item_to_open"] as SectionItem
        assertEquals(Section.TRUSTED_RETAILERS, section.section)
        // The section's url is resolveUrl's answer for the whole link, without the mobile flag.
        assertEquals("https://web.example/brand/mobilelink://messages-and-settings/trusted-retailers", section.url)
    }

    @Test
    fun linkWithAQueryGetsTheMobileFlagAsOneMoreParameter() {
        val route = handler(false).resolve("mobilelink://messages-and-settings/trusted-retailers?utm_source=email") as Route2.Screen
        val url = route.extras!!.map { it as Pair<*, *> }.toMap()["url"] as String
        // When a query is present, the flag joins it with & instead of opening a second query.
        assertTrue(url, url.endsWith("trusted-retailers?utm_source=email&mobile=true"))
    }

    @Test
    fun cardLinkOpensItsSectionOnTheCardTab() {
        val route = handler(false).resolve("mobilelink://my-card/card-activation") as Route2.Screen
        val extras = route.extras!!.map { it as Pair<*, *> }.toMap()
        assertEquals(AppNavigator.Destination.HOME_ACTIVITY, route.destination)
        assertEquals(MainTab.KEY_TAB_CARD, extras["selected_tab"])
        assertEquals(Section.CARD_ACTIVATION, (extras["section_item_to_open"] as SectionItem).section)

        // My Rewards is an account route, listed before the card links: it opens on the More tab.
        val rewards = handler(false).resolve("mobilelink://my-card/my-rewards") as Route2.Screen
        // contains compares the whole pair, so key and value must both match.
        assertTrue(rewards.extras!!.contains("selected_tab" to MainTab.KEY_TAB_MORE))
    }

    @Test
    fun personalLoanLinkResolvesOnlyWithTheEntitlement() {
        val link = "mobilelink://personal-loan"
        val route = handler(true).resolve(link) as Route2.Screen
        assertEquals(AppNavigator.Destination.PERSONAL_LOAN_ACTIVITY, route.destination)
        assertTrue(route.extras!!.contains("preselected_for_offer" to true))

        // Without the entitlement the loan link gives null, and a link no resolver knows gives
        // null even with the entitlement.
        assertNull(handler(false).resolve(link))
        assertNull(handler(true).resolve("mobilelink://nowhere"))
    }
}
