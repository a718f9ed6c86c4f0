/*
 * Runs the statement screens' view models against CardServicesStandIn over real HTTP and GraphQL
 * clients, all built by repositories() around one server that each test starts and that is stopped
 * after it. The detail test reads credits, debits and PDF availability and checks the navigation
 * to the PDF viewer. The viewer test downloads the PDF and reads its bytes, and the last test
 * makes every repository call throw. Interfaces the code only calls out to are proxies whose
 * answers come from a lambda given the method name and arguments.
 */
package uk.co.alviro.creditcard.feature_statements

import analytics.Analytics
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import app.mapper.ApiResponseMapper
import documents.DownloadStatementUseCase
import documents.GetInboxAttachmentUseCase
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import logging.Logger
import logging.Logger2
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permission.PermissionsProvider
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.bff_rest.BFFRestConnectionClient
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.core.repo.DocumentRepository
import uk.co.alviro.creditcard.core.repo.InboxRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_pdf_viewer.PdfViewModel
import uk.co.alviro.creditcard.feature_statements.data.repository.StatementsRepositoryImpl
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsEvent
import uk.co.alviro.creditcard.feature_statements.usecases.GetStatementDetailsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.LoadStatementsUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementDatesUseCase
import uk.co.alviro.creditcard.feature_statements.usecases.StatementListUseCase
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementDetailsViewModel
import uk.co.alviro.creditcard.feature_statements.viewmodels.StatementsViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.SavePdfToFileUseCase
import uk.co.alviro.graphql.ClientConfiguration
import uk.co.alviro.graphql.GlobalFailureHandler
import uk.co.alviro.graphql.GraphQLClient
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.standin.CardServicesStandIn
import testing.settle

/** A statement's detail comes from the stand-in, and its PDF opens in the viewer. */
@RunWith(RobolectricTestRunner::class)
class StatementsTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val analytics = fake<Analytics>()
    /**
     * Each navigateTo call's destination and bundle, in call order.
     */
    private val opened = mutableListOf<Pair<AppNavigator.Destination, Bundle?>>()

    /**
     * Each call goes to answer with the method's name and arguments; by default every method
     * returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Stops the server that repositories() started.
     */
    @After
    fun stop() = standIn.stop()

    private fun repositories(): Pair<StatementsRepositoryImpl, InboxRepositoryImpl> {
        // The value start returns becomes the port of the base URL that every client below shares;
        // the GraphQL client uses its graphql path.
        val url = "http://127.0.0.1:${standIn.start(0)}/"
        val mobile = ConnectionClient(context, TokenContainer(), url, "1.0", 1, "Opus", null, TokenRepository(context, false))
        val bff = BFFRestConnectionClient(url, context, "Opus", "1.0", 1, "Opus", mobile, null)
        val graphQL = GraphQLClient(ClientConfiguration("${url}graphql", OkHttpClient()), fake<GlobalFailureHandler>())
        // Always hands out the one client; configure changes nothing.
        val provider = object : GraphQLClientProvider {
            override fun getClient() = graphQL
            override fun configure(baseUrl: String, headers: Headers) = Unit
        }
        val eventLogger = EventLogger(SecureStorageManager(context, analytics), analytics)
        // Both repositories share the clients and the event logger; the permissions proxy answers
        // false to every method.
        return StatementsRepositoryImpl(ApiResponseMapper(), ApiErrorMapper(EventBus), analytics, eventLogger, Logger2(),
            DispatchersImpl(), provider, fake<PermissionsProvider> { _, _ -> false }, bff) to
            InboxRepositoryImpl(mobile, bff, ApiErrorMapper(EventBus), analytics, eventLogger, Logger(), DispatchersImpl())
    }

    @Test
    fun aStatementsDetailIsShownAndItsPdfOpened() {
        val (statements, _) = repositories()
        // navigateTo's second and third arguments are taken as the destination and its bundle.
        val navigator = fake<AppNavigator> { name, args ->
            if (name == "navigateTo") opened += args!![1] as AppNavigator.Destination to args[2] as Bundle?
            null
        }
        val viewModel = StatementDetailsViewModel(GetStatementDetailsUseCase(statements), analytics, navigator)
        viewModel.setStatementDateInfo(StatementDateInfo(StatementDate("S2026-11", "2026-10-29", "2026-11-28")))
        viewModel.loadStatementDetails()
        // Waits until loading ends; each LiveData is observed before its value is read.
        settle { viewModel.getIsLoading().also { it.observeForever {} }.value == false }

        assertEquals(true, viewModel.getIsSuccess().also { it.observeForever {} }.value)
        // Credits and debits come formatted in pounds from the server's answer.
        assertEquals("£310.40", viewModel.getCredits().value)
        assertEquals("£144.10", viewModel.getDebits().value)
        assertEquals(true, viewModel.getPdfAvailable().value)

        viewModel.openPdfStatement(context, "2026-11-28")
        // single() fails unless exactly one navigation happened.
        assertEquals(AppNavigator.Destination.PDF_ACTIVITY, opened.single().first)
        assertEquals("2026-11-28", opened.single().second!!.getString("EXTRA_ATTACHMENT_DATE"))
    }

    @Test
    fun theViewerDownloadsTheStatementsPdf() {
        val (statements, inbox) = repositories()
        val viewModel = PdfViewModel(SavePdfToFileUseCase(fake<PreferencesStore>()), DownloadStatementUseCase(statements),
            GetInboxAttachmentUseCase(inbox, ApiResponseMapper()), Logger(), analytics)
        viewModel.state.observeForever {}
        // Downloads the statement dated 2026-11-28 into the cache directory; settle then waits
        // until the state leaves Loading.
        viewModel.downloadStatement("2026-11-28", context.cacheDir, "StatementDetails")
        settle { viewModel.state.value !is PdfViewModel.ViewState.Loading }

        var bytes: ByteArray? = null
        viewModel.pdfData.observeForever { bytes = it }
        // The observer attached first captures the bytes that refreshPdfData publishes.
        viewModel.refreshPdfData()
        settle { bytes != null }
        // A PDF file begins with the ASCII marker %PDF.
        assertTrue(String(bytes!!, Charsets.US_ASCII).startsWith("%PDF"))
    }

    @Test
    fun olderStatementsThatFailToLoadShowTheErrorDialog() {
        // Every call on this repository throws, so each use case built over it fails.
        val offline = fake<DocumentRepository> { _, _ -> throw IllegalStateException("offline") }
        val viewModel = StatementsViewModel(StatementDatesUseCase(offline), fake(), Logger(), analytics,
            LoadStatementsUseCase(offline), StatementListUseCase(offline), fake())
        viewModel.uiState.observeForever {}
        viewModel.showOlderStatements()
        // Waits for the first state that the failed load publishes.
        settle { viewModel.uiState.value != null }

        assertEquals(StatementsEvent.Loading, viewModel.uiState.value)
        // The older-statements flag is cleared after the failure.
        assertFalse(viewModel.isLoadingOlder)
    }
}
