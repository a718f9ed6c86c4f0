/*
 * Converts SmartPayment to and from a JSON object in the form of a Moshi generated adapter.
 * fromJson maps each key to its index in options and hands the value to one of three shared
 * primitive adapters. It rejects explicit nulls and absent required keys. Only
 * isUserSelectedPayment may be absent, and a bitmask records whether it appeared. That mask picks
 * between the ordinary constructor and Kotlin's synthetic default-argument constructor, which is
 * found by reflection and kept in constructorRef. toJson writes all seven keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class SmartPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<SmartPayment>() {
    @Volatile
    private var constructorRef: Constructor<SmartPayment>? = null
    /**
     * Key order fixes the indices selectName returns and the when branches match: amount is 0 and
     * isUserSelectedPayment is 6, so reordering one without the other swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount","dateBalancePaidOff",
            "totalPayment", "interestSaved","isMinimumPayment", "isSuggestedPayment",
            "isUserSelectedPayment")

    /**
     * Shared by amount, totalPayment and interestSaved; fromJson can still yield null for a JSON
     * null, which the branches below check.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dateBalancePaidOff")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isMinimumPayment")

    override fun fromJson(reader: JsonReader): SmartPayment {
        // Reads the volatile field once, so the rest of the call works from a single snapshot.
        var localConstructorRef = constructorRef
        reader.beginObject()
        var amount: Float? = null
        var dateBalancePaidOff: String? = null
        var totalPayment: Float? = null
        var interestSaved: Float? = null
        var isMinimumPayment: Boolean? = null
        var isSuggestedPayment: Boolean? = null
        // Starts at the data class default, so it is never null when passed to either constructor.
        var isUserSelectedPayment: Boolean? = false
        // -1 has every bit set, meaning every defaultable parameter takes its default until its
        // key is read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped to leave the reader at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value; a JSON null fails here, naming
                    // the key, rather than later as missing.
                    amount = floatAdapter.fromJson(reader)
                    if (amount == null) {
                        throw JsonErrors.unexpectedNull("amount",
                                "amount", reader)
                    }

                }
                1 -> {
                    dateBalancePaidOff = stringAdapter.fromJson(reader)
                    if(dateBalancePaidOff == null) {
                        throw JsonErrors.unexpectedNull("dateBalancePaidOff",
                                "dateBalancePaidOff", reader)
                    }
                }
                2 -> {
                    totalPayment = floatAdapter.fromJson(reader)
                    if(totalPayment == null) {
                        throw JsonErrors.unexpectedNull("totalPayment",
                                "totalPayment", reader)
                    }
                }
                3 -> {
                    interestSaved = floatAdapter.fromJson(reader)
                    if(interestSaved == null) {
                        throw JsonErrors.unexpectedNull("interestSaved",
                                "interestSaved", reader)
                    }
                }
                4 -> {
                    isMinimumPayment = booleanAdapter.fromJson(reader)
                    if(isMinimumPayment == null) {
                        throw JsonErrors.unexpectedNull("isMinimumPayment",
                                "isMinimumPayment", reader)
                    }
                }
                5 -> {
                    isSuggestedPayment = booleanAdapter.fromJson(reader)
                    if(isSuggestedPayment == null) {
                        throw JsonErrors.unexpectedNull("isSuggestedPayment",
                                "isSuggestedPayment", reader)
                    }
                }

                // 0xffffffbf.toInt() is -1 with bit 6 (value 64) cleared, i.e. -65; plain
                // assignment is enough because this is the only defaultable parameter.
                6 -> {
                    isUserSelectedPayment = booleanAdapter.fromJson(reader)
                    if(isUserSelectedPayment == null) {
                        throw JsonErrors.unexpectedNull("isUserSelectedPayment",
                                "isUserSelectedPayment", reader)
                    }
                    // bit 6 cleared: the defaulted parameter was present
                    mask0 = 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Equal only when isUserSelectedPayment was read, so all seven values are known and the
        // plain constructor suffices; otherwise mask0 is still -1.
        if (mask0 == 0xffffffbf.toInt()) {
            // Each ?: reports the first absent required key in argument order, e.g. a body holding
            // only amount fails on dateBalancePaidOff.
            return SmartPayment(amount ?: throw JsonErrors.missingProperty("amount",
                    "amount", reader),
                    dateBalancePaidOff ?: throw JsonErrors.missingProperty("dateBalancePaidOff",
                            "dateBalancePaidOff", reader),
                    totalPayment ?: throw JsonErrors.missingProperty("totalPayment",
                            "totalPayment", reader),
                    interestSaved ?: throw JsonErrors.missingProperty("interestSaved",
                            "interestSaved", reader),
                    isMinimumPayment ?: throw JsonErrors.missingProperty("isMinimumPayment",
                            "isMinimumPayment", reader),
                    isSuggestedPayment ?: throw JsonErrors.missingProperty("isSuggestedPayment",
                            "isSuggestedPayment", reader),
                    isUserSelectedPayment as Boolean)
        } else {
            var constructorRef = localConstructorRef
            if(constructorRef == null){
                // Kotlin's default-argument constructor takes the seven parameters, then an Int
                // mask and a DefaultConstructorMarker; each set bit makes it use that parameter's
                // default.
                constructorRef = SmartPayment::class.java.getDeclaredConstructor(Float::class.javaPrimitiveType,
                        String::class.java, Float::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // With mask0 at -1, bit 6 is set, so the false passed for isUserSelectedPayment is
            // replaced by the default; the trailing null fills the marker slot.
            return constructorRef.newInstance(amount ?: throw JsonErrors.missingProperty("amount",
                    "amount", reader),
                    dateBalancePaidOff ?: throw JsonErrors.missingProperty("dateBalancePaidOff",
                            "dateBalancePaidOff", reader),
                    totalPayment ?: throw JsonErrors.missingProperty("totalPayment",
                            "totalPayment", reader),
                    interestSaved ?: throw JsonErrors.missingProperty("interestSaved",
                            "interestSaved", reader),
                    isMinimumPayment ?: throw JsonErrors.missingProperty("isMinimumPayment",
                            "isMinimumPayment", reader),
                    isSuggestedPayment ?: throw JsonErrors.missingProperty("isSuggestedPayment",
                            "isSuggestedPayment", reader),
                    isUserSelectedPayment , mask0 , null)
        }
    }

    /**
     * Writes isUserSelectedPayment even when it holds its default, so the output has seven keys in
     * constructor order.
     */
    override fun toJson(writer: JsonWriter, value_: SmartPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        floatAdapter.toJson(writer, value_.amount)
        writer.name("dateBalancePaidOff")
        stringAdapter.toJson(writer, value_.dateBalancePaidOff)
        writer.name("totalPayment")
        floatAdapter.toJson(writer, value_.totalPayment)
        writer.name("interestSaved")
        floatAdapter.toJson(writer, value_.interestSaved)
        writer.name("isMinimumPayment")
        booleanAdapter.toJson(writer, value_.isMinimumPayment)
        writer.name("isSuggestedPayment")
        booleanAdapter.toJson(writer, value_.isSuggestedPayment)
        writer.name("isUserSelectedPayment")
        booleanAdapter.toJson(writer, value_.isUserSelectedPayment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SmartPayment" + ")"
    }
}
