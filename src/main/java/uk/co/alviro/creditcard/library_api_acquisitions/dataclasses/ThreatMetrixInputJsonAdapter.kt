/*
 * Converts ThreatMetrixInput to and from JSON, using one shared String adapter for all six fields.
 * fromJson reads keys in any order and records in a bitmask whether ipAddress, the only parameter
 * with a default, was present. If it was, the primary constructor is called. Otherwise Kotlin's
 * synthetic defaults constructor is found by reflection, cached, and given the mask so the class
 * default fills ipAddress. toJson writes all six keys in declaration order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThreatMetrixInputJsonAdapter(moshi: Moshi) : JsonAdapter<ThreatMetrixInput>() {
    /**
     * Indices 0 to 5 follow the constructor's parameter order, so index 5 (ipAddress) lines up
     * with bit 5 of the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sessionId", "eventType",
            "brand", "customerEventType", "policy", "ipAddress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sessionId")

    /**
     * Caches the defaults constructor. It is volatile so a value stored by one thread is seen by
     * others, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ThreatMetrixInput>? = null

    override fun fromJson(reader: JsonReader): ThreatMetrixInput {
        var sessionId: String? = null
        var eventType: String? = null
        var brand: String? = null
        var customerEventType: String? = null
        var policy: String? = null
        var ipAddress: String? = null
        // Each set bit marks a parameter left to its default. The value -1 sets every bit, and
        // only bit 5 (0x20) is ever cleared below.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every field throws unexpectedNull on an explicit JSON null. A later duplicate
                // key overwrites an earlier value.
                0 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sessionId", "sessionId", reader)
                1 -> eventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eventType", "eventType", reader)
                2 -> brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand",
                        "brand", reader)
                3 -> customerEventType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "customerEventType", "customerEventType", reader)
                4 -> policy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("policy",
                        "policy", reader)
                5 -> {
                    ipAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ipAddress", "ipAddress", reader)
                    // 0xffffffdf is -1 with bit 5 cleared, since 0xffffffff and 0xffffffdf gives
                    // 0xffffffdf. This marks ipAddress as supplied.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when ipAddress was read. The cast below then holds too, because that
        // branch rejects null.
        if (mask0 == 0xffffffdf.toInt()) {
            return ThreatMetrixInput(
                    sessionId = sessionId ?: throw Util.missingProperty("sessionId", "sessionId",
                            reader),
                    eventType = eventType ?: throw Util.missingProperty("eventType", "eventType",
                            reader),
                    brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
                    customerEventType = customerEventType ?: throw Util.missingProperty("customerEventType", "customerEventType", reader),
                    policy = policy ?: throw Util.missingProperty("policy", "policy",
                            reader),
                    ipAddress = ipAddress as String
            )
        } else {
            // The field is read once into a local so the null check and the later use see the same
            // value.
            val constructorRef = this.constructorRef
            // The parameter list is the six Strings, then the Int mask, then the marker type,
            // matching the constructor Kotlin emits for parameters with defaults.
            val localConstructor: Constructor<ThreatMetrixInput> = constructorRef ?:
                    ThreatMetrixInput::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing required field still throws here. ipAddress is passed as null, and the set
            // bit 5 in mask0 tells the constructor to use the class default instead. The trailing
            // null fills the marker slot.
            return localConstructor.newInstance(
                    sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
                    eventType ?: throw Util.missingProperty("eventType", "eventType", reader),
                    brand ?: throw Util.missingProperty("brand", "brand", reader),
                    customerEventType ?: throw Util.missingProperty("customerEventType", "customerEventType", reader),
                    policy ?: throw Util.missingProperty("policy", "policy", reader),
                    ipAddress,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThreatMetrixInput?) {
        // A null value throws; wrap the adapter with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("eventType")
        stringAdapter.toJson(writer, value_.eventType)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("customerEventType")
        stringAdapter.toJson(writer, value_.customerEventType)
        writer.name("policy")
        stringAdapter.toJson(writer, value_.policy)
        writer.name("ipAddress")
        stringAdapter.toJson(writer, value_.ipAddress)
        writer.endObject()
    }

    /**
     * The capacity of 39 is 21 + 17 + 1: the prefix, the class name and the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ThreatMetrixInput").append(')') }
}
