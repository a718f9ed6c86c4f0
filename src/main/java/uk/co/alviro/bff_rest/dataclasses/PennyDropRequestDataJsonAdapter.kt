/*
 * Converts a JSON object with journeyId, bankAccount and sortCode members into
 * PennyDropRequestData and back. fromJson reads members in any order into nullable locals and
 * records in an int mask whether journeyId arrived. Once the object closes, it calls the direct
 * constructor if the mask shows journeyId was read, and otherwise a reflective constructor that
 * supplies journeyId's default. That constructor reference is the only state carried between
 * calls.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for `PennyDropRequestData` (Moshi codegen).
 *
 * `fromJson` reads the three [String] fields by name. A JSON null for any of them is rejected
 * via `unexpectedNull`; a missing `bankAccount` or `sortCode` via `missingProperty`. When
 * `journeyId` is absent, the synthetic defaults constructor is looked up once, cached in
 * `constructorRef` and used so that its default value applies.
 *
 * `toJson` writes the three fields by name.
 */
class PennyDropRequestDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PennyDropRequestData>() {
    /**
     * Positions here are the indexes selectName returns, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options =
        JsonReader.Options.of("journeyId", "bankAccount", "sortCode")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "journeyId")

    /**
     * Filled lazily by the first call that lacks journeyId. Two threads may both do the lookup,
     * which finds the same constructor, and the volatile write lets later readers see the cached
     * reference.
     */
    @Volatile
    private var constructorRef: Constructor<PennyDropRequestData>? = null

    override fun fromJson(reader: JsonReader): PennyDropRequestData {
        var journeyId: String? = null
        var bankAccount: String? = null
        var sortCode: String? = null
        // Bit 0 is cleared once journeyId has been read
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for a name outside options without consuming it, hence skipName
            // before skipValue. A repeated name simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    var result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        throw Util.unexpectedNull("journeyId", "journeyId", reader)
                    } else {
                        journeyId = result
                        mask = mask and -2
                    }
                }

                1 -> {
                    var result1 = stringAdapter.fromJson(reader)
                    if (result1 == null) {
                        throw Util.unexpectedNull("bankAccount", "bankAccount", reader)
                    } else {
                        bankAccount = result1
                    }
                }

                2 -> {
                    var result2 = stringAdapter.fromJson(reader)
                    if (result2 == null) {
                        throw Util.unexpectedNull("sortCode", "sortCode", reader)
                    } else {
                        sortCode = result2
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only clearing bit 0 turns -1 into -2, so this branch means journeyId was read and the
        // cast holds. For a body with just bankAccount and sortCode, the mask stays -1 and the
        // else branch runs.
        if (mask == -2) {
            // The missing-field checks run after endObject, and bankAccount is checked first, so a
            // body lacking both reports bankAccount.
            return PennyDropRequestData(
                journeyId as String,
                bankAccount ?: throw Util.missingProperty("bankAccount", "bankAccount", reader),
                sortCode ?: throw Util.missingProperty("sortCode", "sortCode", reader),
            )
        } else {
            var currentConstructor = constructorRef
            if (currentConstructor == null) {
                // Kotlin's defaults constructor takes the three parameters, then the int mask,
                // then a marker whose argument is passed as null.
                val parameterTypes = arrayOf<Class<*>>(
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER!!,
                )
                currentConstructor = PennyDropRequestData::class.java.getDeclaredConstructor(*parameterTypes)
                constructorRef = currentConstructor
            }
            val args = arrayOfNulls<Any>(5).apply {
                set(0, journeyId)
                set(
                    1,
                    bankAccount
                        ?: throw Util.missingProperty("bankAccount", "bankAccount", reader),
                )
                set(
                    2,
                    sortCode ?: throw Util.missingProperty("sortCode", "sortCode", reader),
                )
                set(3, mask)
                set(
                    4,
                    null,
                )
            }
            // With mask -1, bit 0 is set, so the constructor ignores the null in slot 0 and uses
            // journeyId's default. An exception thrown inside the constructor reaches the caller
            // wrapped in InvocationTargetException.
            return currentConstructor!!.newInstance(*args)
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PennyDropRequestData?,
    ) {
        // Null values must be intercepted by a nullSafe wrapper before reaching this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("journeyId")
        stringAdapter.toJson(writer, value_.journeyId)
        writer.name("bankAccount")
        stringAdapter.toJson(writer, value_.bankAccount)
        writer.name("sortCode")
        stringAdapter.toJson(writer, value_.sortCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PennyDropRequestData)"
}
