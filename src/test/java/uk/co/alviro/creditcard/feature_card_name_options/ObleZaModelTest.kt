/*
 * Builds ObleZaModel with a real ObleZaInteractor over an in-test repository whose answer each
 * case chooses, and with reflection proxies for the collaborators these paths do not call. Each
 * submit case shows the edit screen, goes to the status screen and idles the main looper before
 * reading screen.value. The requests the repository receives are recorded in sent. The last case
 * submits nothing and checks how the confirm screen trims a titled name.
 */
package uk.co.alviro.creditcard.feature_card_name_options

import android.os.Looper
import app.config.BuildConfigInfoProvider
import cardname.CardNameRequest
import java.lang.reflect.Proxy
import logging.Logger2
import obleza.ObleZaInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository

@RunWith(RobolectricTestRunner::class)
class ObleZaModelTest {

    // The model's collaborators that these paths never call.
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        if (m.returnType == String::class.java) "" else null
    } as T

    /**
     * Holds every request the repository receives, in order. It is shared by all models built
     * within one test, so a case that counts requests clears it first.
     */
    private val sent = mutableListOf<CardNameRequest>()

    /**
     * reply decides the server's answer. It returns an Option, returns null, or throws, and the
     * second test treats a throw as a failed call.
     */
    private fun model(reply: (CardNameRequest) -> Option?) = ObleZaModel(
        unused(), Logger2(), unused(), unused(),
        ObleZaInteractor(object : ObleZaRepository {
            // also records the request before reply runs, so a reply that throws still leaves its
            // request in sent.
            override suspend fun updateCardName(cardNameRequest: CardNameRequest): Option? = reply(cardNameRequest.also { sent += it })
        }),
        unused<BuildConfigInfoProvider>(),
    )

    private fun options(cardNumber: String?) = NameOptions(
        listOf(Option(NameOptionKey.LONG_SHORT, "John D")), NameOptionKey.LONG_SHORT, true, "Mr",
        CSAddress("1 High St", "", "Town", "AB1 2CD"), cardNumber = cardNumber,
    )

    private fun statusAfterSubmitting(model: ObleZaModel, cardNumber: String?): ObleZaModel.Route? {
        model.showEditScreen(options(cardNumber))
        model.goToStatusScreen(NameOptionKey.LONG_SHORT, "John D", "Mr")
        // Runs the work the submit queued on the main looper, so the route read next is the one
        // the submission ends on.
        shadowOf(Looper.getMainLooper()).idle()
        return model.screen.value
    }

    @Test
    fun aNameTheServerConfirmsEndsOnTheSuccessScreen() {
        val status = statusAfterSubmitting(model { Option(it.selectedOption.id, it.selectedOption.name) }, "5555444433332222")
        assertEquals(ObleZaModel.Route.StatusScreen(true), status)
        // single() also proves that exactly one request was sent.
        assertEquals(CardNameRequest("5555444433332222", Option(NameOptionKey.LONG_SHORT, "John D"), includeTitle = true), sent.single())
    }

    @Test
    fun anotherNameInTheReplyAFailureOrNoCardNumberEndsOnTheErrorScreen() {
        // A reply naming someone other than the submitted John D counts as a failure.
        assertEquals(ObleZaModel.Route.StatusScreen(false),
            statusAfterSubmitting(model { Option(it.selectedOption.id, "Someone Else") }, "5555444433332222"))
        assertEquals(ObleZaModel.Route.StatusScreen(false),
            statusAfterSubmitting(model { throw IllegalStateException("server error") }, "5555444433332222"))
        sent.clear()
        // The throwing reply alone could not tell a skipped call from a failed one. An empty sent
        // list is what proves that an empty card number ends on the error screen without calling
        // the repository.
        assertEquals(ObleZaModel.Route.StatusScreen(false), statusAfterSubmitting(model { error("not sent") }, ""))
        assertTrue(sent.isEmpty())
    }

    @Test
    fun aTitledNameOverTheCardLimitLosesItsFirstCharacters() {
        // This case never submits, so the reply is not used.
        val model = model { null }
        model.showConfirmScreen(Option(NameOptionKey.LONG_LONG, "A".repeat(10) + "B".repeat(20), "Dr"))
        // "Dr" + " " + 30 characters is 33, so the name's first 7 characters are dropped.
        val chosen = (model.screen.value as ObleZaModel.Route.ConfirmScreen).selectedOption!!
        // Of the 10 A's, 7 are dropped and 3 remain, with all 20 B's kept. The kept name is 23
        // characters, and 2 + 1 + 23 = 26 with the title and space.
        assertEquals("AAA" + "B".repeat(20), chosen.name)
        // The title is left whole and kept apart from the name.
        assertEquals("Dr", chosen.title)
    }
}
