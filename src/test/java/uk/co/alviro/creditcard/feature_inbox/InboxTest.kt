/*
 * Runs InboxViewModel over a real InboxRepositoryImpl whose ConnectionClient talks to a
 * CardServicesStandIn on a local port, with reflection proxies for analytics, the REST API and the
 * navigator. The view model's work finishes off the test thread, so settle idles the main looper
 * and polls until a condition holds or ten seconds pass. The single test loads the list and marks
 * D1 read. It then closes the message, waits for the list to show D1 as read, opens D1's
 * attachment and checks the navigator call that results.
 */
package uk.co.alviro.creditcard.feature_inbox

import analytics.Analytics
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import eventbus.EventBus
import events.EventLogger
import helpers.DispatchersImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import logging.Logger
import logging.Logger2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.auth.TokenContainer
import uk.co.alviro.auth.TokenRepository
import uk.co.alviro.bff_rest.BffRestApi
import uk.co.alviro.creditcard.core.repo.InboxRepositoryImpl
import uk.co.alviro.creditcard.core.repo.data.local.SecureStorageManager
import uk.co.alviro.creditcard.feature_inbox.model.ScreenState
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.standin.CardServicesStandIn

/** The inbox lists the stand-in's letters, marks an opened one read and opens its attachment. */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

    private val standIn = CardServicesStandIn()
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Holds each navigateTo call the navigator proxy receives, as a destination with its extras.
     */
    private val opened = mutableListOf<Pair<AppNavigator.Destination, Bundle?>>()

    /**
     * Returns an interface proxy that passes each call's method name and arguments to answer. With
     * the default answer, every call returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    /**
     * Stops the CardServicesStandIn that viewModel started.
     */
    @After
    fun stop() = standIn.stop()

    private fun viewModel(): Pair<InboxViewModel, InboxRepositoryImpl> {
        val port = standIn.start(0)
        val client = ConnectionClient(context, TokenContainer(), "http://127.0.0.1:$port/", "1.0", 1, "Opus", null, TokenRepository(context, false))
        val analytics = fake<Analytics>()
        val repository = InboxRepositoryImpl(client, fake<BffRestApi>(), ApiErrorMapper(EventBus), analytics,
            EventLogger(SecureStorageManager(context, analytics), analytics), Logger(), DispatchersImpl())
        val navigator = fake<AppNavigator> { name, args ->
            if (name == "navigateTo") opened += args!![1] as AppNavigator.Destination to args[2] as Bundle?
            null
        }
        return InboxViewModel(GetInboxMessagesUseCase(repository), MarkMessageAsReadUseCase(repository), Logger2(), analytics, navigator) to repository
    }

    private fun InboxViewModel.settle(done: () -> Boolean) {
        // settle gives up without failing after ten seconds, so a timeout shows up in the asserts
        // that follow.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun lettersAreListedMarkedReadWhenOpenedAndTheirAttachmentShown() {
        val (viewModel, repository) = viewModel()
        viewModel.loadMessages()
        // This waits only for loading to end; the asserts below decide whether it ended with the
        // messages loaded.
        viewModel.settle { viewModel.state.value?.screenState != ScreenState.LOADING }

        val state = viewModel.state.value!!
        assertEquals(ScreenState.MESSAGES_LOADED, state.screenState)
        assertTrue(state.providerHealthy)
        assertEquals(listOf("D1", "D2"), state.messages.map { it.id })
        // The list shows the date in a display form, while the attachment's extras below carry the
        // same date in another form.
        assertEquals("02 Nov 2026", state.messages[0].date)
        assertFalse(state.messages[0].read)

        // runBlocking holds the test until marking D1 read returns. Only then does closing the
        // message lead to the list showing D1 as read, which settle waits for.
        runBlocking { viewModel.markMessageAsRead("D1") }
        viewModel.onMessageClosed()
        viewModel.settle { viewModel.state.value?.messages?.firstOrNull()?.read == true }
        assertTrue(viewModel.findMessage("D1")!!.read)

        viewModel.openAttachment("D1", context)
        // single() also proves that opening the attachment navigated exactly once.
        assertEquals(AppNavigator.Destination.PDF_ACTIVITY, opened.single().first)
        assertEquals("D1", opened.single().second!!.getString("EXTRA_DOCUMENT_ID"))
        assertEquals("2026-11-02", opened.single().second!!.getString("EXTRA_ATTACHMENT_DATE"))
        // A fresh fetch through the same repository still succeeds after the mark-read call.
        runBlocking { assertTrue(repository.fetchInboxMessages().isSuccessful) }
    }
}
