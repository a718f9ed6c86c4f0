/*
 * Builds RetailersDiscountsViewModel from real use cases over an in-memory repository and renders
 * the OffersAndDiscounts screen with it under Robolectric. It then checks the loaded state, the
 * sort, copying the voucher code and the shop link. Interfaces the screen only calls out to are
 * dynamic proxies that log each call into calls, and the repository logs each tracking request
 * into tracked. The last entries of both lists therefore show what the final tap did.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.analytics.FirebaseAnalyticsTracker
import discounts.RetailersDiscountsFetchingState
import helpers.Bundler
import java.lang.reflect.Proxy
import logging.Logger2
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.RemoteConfig
import testing.withComposeActivity
import uk.co.alviro.creditcard.feature_retailers_discounts.data.repository.RetailersDiscountsRepository
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables.OffersAndDiscounts
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.FetchRetailersDiscountsUseCase
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsCTAClickUseCase
import uk.co.alviro.creditcard.feature_retailers_discounts.usecases.TrackOffersAndDiscountsScreenViewUseCase
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel
import uk.co.alviro.creditcard.library_openapi_generator.generated.bffopenapi.models.OffersTrackRequestData
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@RunWith(RobolectricTestRunner::class)
class RetailersDiscountsTest {

    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = withComposeActivity(compose)

    /**
     * Three offers whose live dates and names differ, so date order (2, 3, 1) and Z to A order
     * (Gamma, Beta, Alpha) differ too; only offer 1 is featured, which gives it order 1, and only
     * offer 2 has a code and a link.
     */
    private val offers = listOf(
        offer("1", "Beta shop", liveDate = "2024-01-01", featured = true),
        offer("2", "Alpha shop", liveDate = "2024-03-01", code = "SAVE10", link = "https://alpha.example/offer"),
        offer("3", "Gamma shop", liveDate = "2024-02-01"),
    )

    private val tracked = mutableListOf<OffersTrackRequestData>()
    private val calls = mutableListOf<String>()

    /**
     * loadOffers answers the same fixed list on every call; trackOffer keeps each request for the
     * CTA assertion at the end.
     */
    private val repository = object : RetailersDiscountsRepository {
        override suspend fun loadOffers() = offers
        override suspend fun trackOffer(offersTrackRequestData: OffersTrackRequestData) {
            tracked += offersTrackRequestData
        }
    }

    @Test
    fun offersLoadSortAndOpenWithTheirCodeCopiedAndTheShopLinked() {
        val viewModel = RetailersDiscountsViewModel(
            FetchRetailersDiscountsUseCase(repository),
            TrackOffersAndDiscountsCTAClickUseCase(repository),
            TrackOffersAndDiscountsScreenViewUseCase(repository),
            Logger2(),
            recorder(),
            FirebaseAnalyticsTracker(null),
            recorder<RemoteConfig>(),
            Bundler(),
        )
        // Loading starts before the content is set; waitForIdle then lets it finish, so the state
        // is Success when it is read.
        viewModel.fetchDiscountOffers()
        compose.setContent {
            ComposableTheme(themeFor()) { OffersAndDiscounts(viewModel, rememberNavController()) {} }
        }
        compose.waitForIdle()

        // The cast throws if loading did not end in Success.
        val loaded = viewModel.state.value as RetailersDiscountsFetchingState.Success
        assertEquals(listOf("1"), loaded.featuredOffers.map { it.id })
        // All offers come newest live date first (2024-03-01, 2024-02-01, 2024-01-01, so 2, 3, 1),
        // and the featured offer still appears in the full list.
        assertEquals(listOf("2", "3", "1"), loaded.allOffers.map { it.id })

        compose.onNodeWithTag("Sort_Dropdown_Menu_Button").performClick()
        compose.onNodeWithText("Z to A").performClick()
        // The sort chosen in the UI is read back from the view model's state, which shows that it
        // goes through the view model.
        val sorted = viewModel.state.value as RetailersDiscountsFetchingState.Success
        assertEquals(listOf("Gamma shop", "Beta shop", "Alpha shop"), sorted.allOffers.map { it.retailer.name })

        // The row tag ends in the offer's id, so this opens Alpha shop's offer, the only one with
        // a code and a link.
        compose.onNodeWithTag("all_offers_list_2").performScrollTo().performClick()
        compose.onNodeWithText("SAVE10").performScrollTo().assertIsDisplayed()
        compose.onNodeWithText("Copy", ignoreCase = true).performScrollTo().performClick()
        compose.onNodeWithText("Copied", ignoreCase = true).assertIsDisplayed()
        // Robolectric's clipboard service keeps what Copy put there, so the first item of the
        // primary clip must be the code.
        val clipboard = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SAVE10", clipboard.primaryClip!!.getItemAt(0).text.toString())

        compose.onNodeWithText("Shop now", ignoreCase = true).performClick()
        compose.waitForIdle()
        // Shop now logs openExternalLink with the offer's link through a recorder and sends a
        // CTA_CLICKED request through the repository.
        assertEquals("openExternalLink https://alpha.example/offer", calls.last())
        assertEquals(OffersTrackRequestData.Type.CTA_CLICKED, tracked.last().type)
    }

    /**
     * A proxy for interface T that logs each call as its method name and first argument (null when
     * there is none) and returns null from every method.
     */
    private inline fun <reified T> recorder(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += "${method.name} ${args?.firstOrNull()}"
            null
        } as T

    /**
     * An item whose description is built from the name; a featured item gets order 1, and any
     * other item gets no order.
     */
    private fun offer(
        id: String,
        name: String,
        liveDate: String,
        featured: Boolean = false,
        code: String? = null,
        link: String? = null,
    ) = OffersAndDiscountsItem(
        id = id,
        description = "$name offer",
        voucherCode = code,
        ctaLink = link,
        isFeatured = featured,
        order = if (featured) 1L else null,
        liveDate = liveDate,
        retailer = OffersAndDiscountsItem.Retailer(name = name),
    )
}
