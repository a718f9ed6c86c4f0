/*
 * Converts JSON objects to and from StatementOverview using Moshi's streaming reader and writer.
 * fromJson walks the object's names and matches each one against the fixed options list by index.
 * It decodes each value with the shared Double or Boolean adapter into a nullable local, and
 * builds the data class only once the object has closed, so every property must have appeared.
 * toJson writes the five properties in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatementOverviewJsonAdapter(moshi: Moshi) : JsonAdapter<StatementOverview>() {
    /**
     * The index order here must match the when branches in fromJson, from previousStatementBalance
     * at 0 to hasPdfStatement at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("previousStatementBalance",
            "newTransactionsAndCharges", "paymentsAndCredits", "statementBalance",
            "hasPdfStatement")

    /**
     * A single adapter for the primitive double type is shared by all four numeric fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "previousStatementBalance")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasPdfStatement")

    /**
     * The capacity of 39 is the exact length of the result: 21 characters for the prefix, 17 for
     * the class name and 1 for the bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("StatementOverview").append(')')
    }

    /**
     * The locals start null so that an absent property can be told apart from a present one; a key
     * repeated in the input overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): StatementOverview {
        var previousStatementBalance: Double? = null
        var newTransactionsAndCharges: Double? = null
        var paymentsAndCredits: Double? = null
        var statementBalance: Double? = null
        var hasPdfStatement: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // list.
            when (reader.selectName(options)) {
                0 -> {
                    // A present key whose value decodes to null fails here with unexpectedNull,
                    // which is a different error from the missingProperty raised below for an
                    // absent key.
                    previousStatementBalance = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "previousStatementBalance", "previousStatementBalance", reader)
                }
                1 -> {
                    newTransactionsAndCharges = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "newTransactionsAndCharges", "newTransactionsAndCharges", reader)
                }
                2 -> {
                    paymentsAndCredits = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "paymentsAndCredits", "paymentsAndCredits", reader)
                }
                3 -> {
                    statementBalance = doubleAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "statementBalance", "statementBalance", reader)
                }
                4 -> {
                    hasPdfStatement = booleanAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                            "hasPdfStatement", "hasPdfStatement", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before any required-field check, so the object is always
        // read in full first.
        reader.endObject()
        // The checks run in constructor order, so the first absent property is the one reported;
        // an object lacking both statementBalance and hasPdfStatement fails on statementBalance.
        return StatementOverview(
                previousStatementBalance = previousStatementBalance ?: throw JsonErrors.missingProperty(
                        "previousStatementBalance", "previousStatementBalance", reader),
                newTransactionsAndCharges = newTransactionsAndCharges ?: throw JsonErrors.missingProperty(
                        "newTransactionsAndCharges", "newTransactionsAndCharges", reader),
                paymentsAndCredits = paymentsAndCredits ?: throw JsonErrors.missingProperty("paymentsAndCredits",
                        "paymentsAndCredits", reader),
                statementBalance = statementBalance ?: throw JsonErrors.missingProperty("statementBalance",
                        "statementBalance", reader),
                hasPdfStatement = hasPdfStatement ?: throw JsonErrors.missingProperty("hasPdfStatement",
                        "hasPdfStatement", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatementOverview?) {
        if (value_ == null) {
            // A null value is refused instead of being written as JSON null; callers that need
            // null output must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("previousStatementBalance")
        doubleAdapter.toJson(writer, value_.previousStatementBalance)
        writer.name("newTransactionsAndCharges")
        doubleAdapter.toJson(writer, value_.newTransactionsAndCharges)
        writer.name("paymentsAndCredits")
        doubleAdapter.toJson(writer, value_.paymentsAndCredits)
        writer.name("statementBalance")
        doubleAdapter.toJson(writer, value_.statementBalance)
        writer.name("hasPdfStatement")
        booleanAdapter.toJson(writer, value_.hasPdfStatement)
        writer.endObject()
    }
}
