/*
 * Each fromJson walks the current JSON object with selectName and stores a field by its index in
 * that adapter's names list. It stops at the first other result and then builds the model, and
 * each toJson writes the same fields back in list order. Nested objects pass through obj(), which
 * opens and closes the JSON object, and nullable(), which lets a JSON null through as null. Only
 * account and status are asserted present with !!. The variables adapter writes its input object
 * by hand.
 */
package adapter

import app.directdebit.graphql.AccountDirectDebitQuery
import app.directdebit.graphql.SetupDirectDebitMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import inputs.DirectDebitInput
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

// The response and variable adapters of the direct-debit operations, field for field as their
// documents read.

/** Reads account { org logo boostAmount productDetails { isOwnBrand } accountHolder { fullName firstName } }. */
object AccountDirectDebitQueryDataAdapter : Adapter<AccountDirectDebitQuery.Data> {
    /**
     * The index of each name here is the branch number in fromJson below; reordering one means
     * reordering the other.
     */
    private val names = listOf("account")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.Data {
        var account: AccountDirectDebitQuery.Account? = null
        while (true) {
            // A field that appears twice leaves the later value in place, since each branch simply
            // reassigns.
            when (reader.selectName(names)) {
                // There is no nullable() here, so account must arrive as a JSON object.
                0 -> account = AccountAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If account was never read, !! throws NullPointerException and the whole response fails
        // to parse.
        return AccountDirectDebitQuery.Data(account!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.Data) {
        // Only the name and value are written; the caller has already opened the enclosing data
        // object.
        writer.name("account")
        AccountAdapter.obj().toJson(writer, customScalarAdapters, value.account)
    }

    private object AccountAdapter : Adapter<AccountDirectDebitQuery.Account> {
        /**
         * Indexes 0 to 4, in this order, select the branches below.
         */
        private val names = listOf("org", "logo", "boostAmount", "productDetails", "accountHolder")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.Account {
            var org: String? = null
            var logo: String? = null
            var boostAmount: Double? = null
            var productDetails: AccountDirectDebitQuery.ProductDetails? = null
            var accountHolder: AccountDirectDebitQuery.AccountHolder? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> org = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // A JSON null and a missing boostAmount both leave it null.
                    2 -> boostAmount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() returns null for a JSON null without calling obj(), which
                    // otherwise opens and closes productDetails' braces.
                    3 -> productDetails = ProductDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> accountHolder = AccountHolderAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Nothing is asserted here, so an empty account object yields an Account whose five
            // fields are all null.
            return AccountDirectDebitQuery.Account(org, logo, boostAmount, productDetails, accountHolder)
        }

        /**
         * Null fields are written as JSON null rather than omitted, so the output always carries
         * all five names.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.Account) {
            writer.name("org")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.org)
            writer.name("logo")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
            writer.name("boostAmount")
            NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.boostAmount)
            writer.name("productDetails")
            ProductDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.productDetails)
            writer.name("accountHolder")
            AccountHolderAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.accountHolder)
        }
    }

    private object ProductDetailsAdapter : Adapter<AccountDirectDebitQuery.ProductDetails> {
        private val names = listOf("isOwnBrand")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.ProductDetails {
            var isOwnBrand: Boolean? = null
            while (true) {
                when (reader.selectName(names)) {
                    // isOwnBrand stays null when absent, so it can be true, false or null.
                    0 -> isOwnBrand = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return AccountDirectDebitQuery.ProductDetails(isOwnBrand)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.ProductDetails) {
            writer.name("isOwnBrand")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isOwnBrand)
        }
    }

    private object AccountHolderAdapter : Adapter<AccountDirectDebitQuery.AccountHolder> {
        private val names = listOf("fullName", "firstName")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountDirectDebitQuery.AccountHolder {
            var fullName: String? = null
            var firstName: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> fullName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Both names are optional; a holder object with neither gives AccountHolder(null,
            // null).
            return AccountDirectDebitQuery.AccountHolder(fullName, firstName)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AccountDirectDebitQuery.AccountHolder) {
            writer.name("fullName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullName)
            writer.name("firstName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
        }
    }
}

/** Reads setupDirectDebit { status }, which may be null. */
object SetupDirectDebitMutationDataAdapter : Adapter<SetupDirectDebitMutation.Data> {
    private val names = listOf("setupDirectDebit")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetupDirectDebitMutation.Data {
        var setup: SetupDirectDebitMutation.SetupDirectDebit? = null
        while (true) {
            when (reader.selectName(names)) {
                // Unlike account above, setupDirectDebit is not asserted: a JSON null or a missing
                // field gives Data with a null setupDirectDebit.
                0 -> setup = StatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SetupDirectDebitMutation.Data(setup)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetupDirectDebitMutation.Data) {
        writer.name("setupDirectDebit")
        StatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.setupDirectDebit)
    }

    private object StatusAdapter : Adapter<SetupDirectDebitMutation.SetupDirectDebit> {
        private val names = listOf("status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetupDirectDebitMutation.SetupDirectDebit {
            var status: DirectDebitStatusKey? = null
            while (true) {
                when (reader.selectName(names)) {
                    // The raw string is checked non-null with !! and then mapped to a
                    // DirectDebitStatusKey by safeValueOf.
                    0 -> status = DirectDebitStatusKey.safeValueOf(reader.nextString()!!)
                    else -> break
                }
            }
            // A status object without status throws NullPointerException here, so the field is
            // required.
            return SetupDirectDebitMutation.SetupDirectDebit(status!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetupDirectDebitMutation.SetupDirectDebit) {
            writer.name("status")
            // The enum goes back out as its rawValue string, the form it was read from.
            writer.value(value.status.rawValue)
        }
    }
}

/** Writes the mutation's one variable, input: bank details, option and, when present, the other amount. */
object SetupDirectDebitMutationVariablesAdapter {
    /**
     * Writes only the input name and its object; the caller opens and closes the surrounding
     * variables object.
     */
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetupDirectDebitMutation) {
        writer.name("input")
        writeInput(writer, value.input)
    }

    private fun writeInput(writer: JsonWriter, input: DirectDebitInput) {
        writer.beginObject()
        writer.name("bankDetails")
        // bankDetails is always written, as [] when the list is empty, with each entry as {name:
        // rawValue, value}.
        writer.beginArray()
        input.bankDetails.forEach {
            writer.beginObject()
            writer.name("name").value(it.name.rawValue)
            writer.name("value").value(it.value)
            writer.endObject()
        }
        writer.endArray()
        // option is required and written as its enum's rawValue.
        writer.name("option").value(input.option.rawValue)
        // It is copied to a local so that the is-check below can smart-cast it to
        // Optional.Present.
        val otherAmount = input.otherAmount
        // Absent omits the otherAmount key altogether; Present(null) writes the key with an
        // explicit JSON null.
        if (otherAmount is Optional.Present) {
            writer.name("otherAmount")
            val amount = otherAmount.value
            if (amount == null) {
                writer.nullValue()
            } else {
                writer.beginObject()
                writer.name("currency").value(amount.currency.currencyCode)
                // toPlainString keeps the digits out of exponent form (1E+3 is written as 1000,
                // 12.50 as 12.50), and JsonNumber writes them unquoted without converting through
                // Double.
                writer.name("amount").value(JsonNumber(amount.amount.toPlainString()))
                writer.endObject()
            }
        }
        writer.endObject()
    }
}
