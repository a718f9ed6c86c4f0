package uk.co.alviro.creditcard.mycard

import analytics.Analytics
import androidx.test.core.app.ApplicationProvider
import brand.BrandConfig
import brand.LogoResources
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import obleza.ObleZaInteractor
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepositoryImpl
import helpers.Bundler
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake
import testing.settle
import uk.co.alviro.creditcard.core.ui.base.BaseWebviewFragmentLauncher
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl
import uk.co.alviro.creditcard.mycard.ui.CardActivationViewModel
import uk.co.alviro.creditcard.mycard.ui.MyCardViewModel
import uk.co.alviro.creditcard.mycard.usecases.ActivateCardsUseCase
import uk.co.alviro.creditcard.mycard.usecases.FetchCardsUseCase
import uk.co.alviro.creditcard.mycard.usecases.GetMyCardScreenDataUseCase
import uk.co.alviro.creditcard.mycard.usecases.ResetAndFetchUseCase
import uk.co.alviro.creditcard.shared_usecases.LoadAccountListUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn

/** The My Card tab lists the account's cards from the stand-in and freezes them; a pending card is activated; the name on the card is changed. */
@RunWith(RobolectricTestRunner::class)
class MyCardTest {

    private val standIn = CardServicesStandIn()
    /**
     * The BrandConfig fake answers getCreditScoreRanges with empty LogoResources; the mapper is
     * shared by every repository and view model in a test.
     */
    private val logos = BrandLogoMapper(fake<BrandConfig>(mapOf("getCreditScoreRanges" to LogoResources(emptyList()))))

    @After
    fun stop() = standIn.stop()

    private fun graphQL(): GraphQLClientProvider {
        val graphQL = GraphQLClient(ClientConfiguration("http://127.0.0.1:${standIn.start(0)}/graphql", OkHttpClient()), fake())
        return object : GraphQLClientProvider {
            override fun getClient() = graphQL
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
    }

    private fun repository() = MyCardRepositoryImpl(graphQL(), logos)

    /** The GraphQL client answers on the main thread, so a call is awaited by running the main looper. */
    private fun <T : Any> await(call: suspend () -> T): T {
        var result: T? = null
        // Launches on MainScope, whose work runs only as settle drives the main looper.
        MainScope().launch { result = call() }
        settle { result != null }
        return result!!
    }

    @Test
    fun theCardsAreListedAndTheSelectedOneFrozenAndUnfrozen() {
        val cards = repository()
        // Fakes given a map answer the named methods, e.g. getLowercaseBrand with "opus" and
        // getBrand with "Opus".
        val viewModel = MyCardViewModel(fake(), fake(), SyncRepositoryUseCase(fake()), CanShowAddToGooglePayButtonUseCase(fake(), cards),
            fake(), fake(mapOf("getLowercaseBrand" to "opus")), Logger2(), logos, BaseWebviewFragmentLauncher(), fake(mapOf("getBrand" to "Opus")),
            fake<Analytics>(), fake(), LoadAccountListUseCase(fake()), GetMyCardScreenDataUseCase(cards),
            ResetAndFetchUseCase(fake(), cards), Bundler())
        // Keeps uiState observed for the whole test, so reads of value see its updates.
        viewModel.uiState.observeForever {}
        fun load() {
            viewModel.getCards(forceUpdate = true)
            // Waits for loading to end and cards to be present, not just for cards, so a refresh
            // that is still running is not read.
            settle { viewModel.uiState.value!!.cardItems.isNotEmpty() && !viewModel.uiState.value!!.isLoading }
        }
        load()
        // Destructuring takes the first two cards and fails with fewer than two.
        val (main, second) = viewModel.uiState.value!!.cardItems
        assertEquals("4000123412341234", main.cardNumber)
        assertTrue(main.isPrimary && main.isActive && !main.isFrozen)
        assertEquals("09/29", main.expiryDate)
        assertEquals(false, second.isActive)

        viewModel.toggleFreeze(true)
        settle { !viewModel.uiState.value!!.isLoading }
        load()
        assertTrue(viewModel.uiState.value!!.cardItems[0].isFrozen)

        viewModel.toggleFreeze(false)
        settle { !viewModel.uiState.value!!.isLoading }
        load()
        assertEquals(false, viewModel.uiState.value!!.cardItems[0].isFrozen)
    }

    @Test
    fun aPendingCardIsActivatedByItsNumber() {
        val cards = repository()
        val viewModel = CardActivationViewModel(FetchCardsUseCase(cards), logos, ActivateCardsUseCase(cards), fake(), fake(),
            fake<Analytics>(), fake())
        // Keeps state observed so its value updates while being read.
        viewModel.state.observeForever {}
        viewModel.loadCardsToActivate()
        settle { viewModel.state.value!!.cardsList.isNotEmpty() }
        // Only the card seen inactive as the second card in the other test is offered for
        // activation.
        assertEquals(listOf("5412751234569876"), viewModel.state.value!!.cardsList.map { it.cardNumber })

        // Entering that exact number makes it activatable.
        viewModel.onCardNumberChanged("5412751234569876")
        assertTrue(viewModel.state.value!!.canActivateCardNumber)
        viewModel.activateCard()
        settle { !viewModel.state.value!!.isLoadingData }
        assertTrue(viewModel.state.value!!.cardsActivated)

        viewModel.loadCardsToActivate()
        settle { !viewModel.state.value!!.isLoadingData }
        assertTrue(viewModel.state.value!!.cardsList.isEmpty())
    }

    @Test
    fun theNameOnTheCardIsChanged() {
        val graphQL = graphQL()
        val cards = MyCardRepositoryImpl(graphQL, logos)
        val options = await { cards.getScreenData(true) }.nameOptions!!.copy(cardNumber = "4000123412341234")
        val model = ObleZaModel(fake(), Logger2(), fake<Analytics>(), fake(), ObleZaInteractor(ObleZaRepositoryImpl(graphQL)),
            fake(mapOf("getAppVersion" to "1.0")))
        model.screen.observeForever {}
        model.showEditScreen(options)
        // Settles on the first StatusScreen route, then requires it to equal StatusScreen(true).
        model.goToStatusScreen(NameOptionKey.SHORT_SHORT, "J SMITH")
        settle { model.screen.value is ObleZaModel.Route.StatusScreen }
        assertEquals(ObleZaModel.Route.StatusScreen(true), model.screen.value)
        assertEquals(NameOptionKey.SHORT_SHORT, await { cards.getScreenData(true) }.nameOptions!!.selectedOption)
    }
}
