/*
 * Checks the direct debit and card name GraphQL operations at the JSON boundary. read parses a
 * response body through an operation's Apollo adapter, and variables writes an operation's
 * variables to an in-memory map. Together they show what a set-up sends, how its status maps to a
 * result, and what a card name update sends and reads back.
 */
package app.directdebit

import app.directdebit.graphql.SetupDirectDebitMutation
import app.directdebit.mapping.DirectDebitMapper
import app.graphql.cardname.UpdateCardEmbossedNameMutation
import app.graphql.cardname.input.CardOptionsInput
import app.graphql.cardname.input.OptionInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.MapJsonWriter
import inputs.BankDetailsField
import inputs.DirectDebitInput
import java.math.BigDecimal
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.creditcard.graphql.card_name_options.type.NameOptionKey
import uk.co.alviro.creditcard.graphql.directdebit.type.BankDetailsName

class DirectDebitOperationsTest : DirectDebitMapper {

    /**
     * Uses the empty set of custom scalar adapters, so scalar fields come through as plain JSON
     * values.
     */
    private fun <D : Operation.Data> Operation<D>.read(json: String): D =
        adapter().fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty)

    /**
     * Variables are written inside one object, and root gives it back as nested maps and lists, so
     * tests compare values rather than JSON text.
     */
    private fun Operation<*>.variables(): Any? = MapJsonWriter().apply {
        beginObject()
        serializeVariables(this, CustomScalarAdapters.Empty)
        endObject()
    }.root()

    @Test
    fun setUpSendsBankDetailsOptionAndOnlyANonZeroAmount() {
        fun input(amount: String) = DirectDebitInput(
            listOf(BankDetailsField(BankDetailsName.SORT_CODE, "112233"), BankDetailsField(BankDetailsName.ACCOUNT_NUMBER, "12345678")),
            AmountType.fixedPayment.toDirectDebitOption(),
            BigDecimal(amount).mapAmount(),
        )
        @Suppress("UNCHECKED_CAST")
        val sent = (SetupDirectDebitMutation(input("12.5")).variables() as Map<String, Map<String, Any?>>).getValue("input")
        assertEquals(listOf(mapOf("name" to "SORT_CODE", "value" to "112233"), mapOf("name" to "ACCOUNT_NUMBER", "value" to "12345678")), sent["bankDetails"])
        assertEquals("FIXED_AMOUNT", sent["option"])
        // The writer may hold the amount as a JsonNumber, so each value is unwrapped before
        // comparing; the 12.5 put in goes out as the string 12.50 with GBP.
        assertEquals(mapOf("currency" to "GBP", "amount" to "12.50"), (sent["otherAmount"] as Map<*, *>).mapValues { (it.value as? JsonNumber)?.value ?: it.value })
        // A zero amount leaves otherAmount out of the input instead of sending zero.
        assertEquals(false, "otherAmount" in (SetupDirectDebitMutation(input("0.0")).variables() as Map<String, Map<String, Any?>>).getValue("input"))
    }

    @Test
    fun setUpStatusMapsToItsOutcomeAndAnythingElseFails() {
        // The input carries no bank details here; only the status in the response decides the
        // outcome.
        fun outcome(status: String) = toSetUpResponse(SetupDirectDebitMutation(DirectDebitInput(emptyList(), AmountType.fullBalance.toDirectDebitOption()))
            .read("""{"setupDirectDebit":{"status":"$status"}}""").setupDirectDebit)
        assertEquals(DDSetUpResponseData.successWithinPaymentCycle, outcome("SUCCESS_WITHIN_PAYMENT_CYCLE"))
        assertEquals(DDSetUpResponseData.successOutwithPaymentCycle, outcome("SUCCESS_OUTSIDE_PAYMENT_CYCLE"))
        // A status that is neither success value, PENDING here, maps to failure.
        assertEquals(DDSetUpResponseData.failure, outcome("PENDING"))
    }

    @Test
    fun cardNameUpdateSendsTheChosenOptionAndReadsTheNewName() {
        // The option pairs the LONG_SHORT key with the name to emboss, and showTitle travels
        // beside it.
        val mutation = UpdateCardEmbossedNameMutation(CardOptionsInput("4111", OptionInput(NameOptionKey.LONG_SHORT, "JANE SMITH"), true))
        assertEquals(
            mapOf("input" to mapOf("cardNumber" to "4111", "option" to mapOf("id" to "LONG_SHORT", "name" to "JANE SMITH"), "showTitle" to true)),
            mutation.variables(),
        )
        val updated = mutation.read("""{"updateCardEmbossedName":{"id":"LONG_SHORT","name":"JANE SMITH"}}""").updateCardEmbossedName
        // The response's id reads back as the enum key, not a string.
        assertEquals(NameOptionKey.LONG_SHORT to "JANE SMITH", updated?.id to updated?.name)
    }
}
