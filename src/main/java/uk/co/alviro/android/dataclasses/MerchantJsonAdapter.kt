/*
 * Converts Merchant to and from a JSON object whose five keys are all optional and nullable.
 * fromJson records in the bit mask mask0 which keys it actually read. If all five were present it
 * calls the Merchant constructor directly; otherwise it reflectively calls Kotlin's synthetic
 * defaults constructor, which fills in each missing parameter's default. The reflected constructor
 * is looked up once and cached in constructorRef, and toJson writes all five keys in a fixed
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class MerchantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Merchant>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "logoUrl",
            "address", "coordinates")

    /**
     * One String adapter serves url, name and logoUrl alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(`String`::class.java,
        emptySet(), "url")

    private val nullableAddressAdapter: JsonAdapter<Address?> = moshi.adapter(Address::class.java,
        emptySet(), "address")

    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> = moshi.adapter(Coordinates::class.java,
        emptySet(), "coordinates")

    /**
     * Volatile makes a constructor cached by one thread visible to others, and two threads racing
     * here at most look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<Merchant>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Merchant").append(')') }

    override fun fromJson(reader: JsonReader): Merchant {
        var url: String? = null
        var name: String? = null
        var logoUrl: String? = null
        var address: Address? = null
        var coordinates: Coordinates? = null
        // Starts with all 32 bits set, and each key read clears its own bit, from url at 0x1 up to
        // coordinates at 0x10. A bit still set when the constructor is called means that parameter
        // takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    address = nullableAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    coordinates = nullableCoordinatesAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key appeared.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Merchant(
                url = url,
                name = name,
                logoUrl = logoUrl,
                address = address,
                coordinates = coordinates
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<Merchant> = this.constructorRef ?: Merchant::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Address::class.java,
            Coordinates::class.java, `Int`::class.javaPrimitiveType, JsonErrors.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
        // For example, JSON holding only name leaves mask0 at 0xfffffffd, so url, logoUrl, address
        // and coordinates take their defaults while name keeps the parsed value. The trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(url, name, logoUrl, address, coordinates, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Merchant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")

        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.name("name")

        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("logoUrl")

        this.nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("address")

        this.nullableAddressAdapter.toJson(writer, value_.address)
        writer.name("coordinates")

        this.nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
