/*
 * Converts AddressWithHistory to and from JSON while keeping the class's default for country.
 * fromJson collects the ten fields in any order and records in a bit mask whether country was
 * present. It then calls the public constructor directly, or uses reflection to reach the
 * constructor that applies parameter defaults when country is absent. That constructor is looked
 * up once and kept in constructorRef, and toJson writes all ten keys in declaration order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonErrors

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

class AddressWithHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressWithHistory>() {
    /**
     * The field is volatile so that a constructor cached by one thread is seen by others;
     * concurrent first calls may each look it up, but each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AddressWithHistory>? = null

    /**
     * Indices 0 to 9 follow the constructor's parameter order, and index 9, country, is also the
     * bit that gets cleared in the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "county",
            "district",
            "flatNumber",
            "houseName",
            "houseNumber",
            "postcode",
            "street",
            "town",
            "occupancyMonths",
            "country"
    )
    /**
     * One nullable adapter serves all eight optional address strings, and each becomes null
     * whether its JSON value is null or its key is absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "county")
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "occupancyMonths")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "country")

    override fun fromJson(reader: JsonReader): AddressWithHistory {
        reader.beginObject()
        // One bit per defaulted constructor parameter; a cleared bit means the value was read
        var mask = -1
        var county: String? = null
        var district: String? = null
        var flatNumber: String? = null
        var houseName: String? = null
        var houseNumber: String? = null
        var postcode: String? = null
        var street: String? = null
        var town: String? = null
        // The value is boxed so that null can show the key was never seen, although the property
        // itself is a non-null Int.
        var occupancyMonths: Int? = null
        var country: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> county = nullableStringAdapter.fromJson(reader)
                1 -> district = nullableStringAdapter.fromJson(reader)
                2 -> flatNumber = nullableStringAdapter.fromJson(reader)
                3 -> houseName = nullableStringAdapter.fromJson(reader)
                4 -> houseNumber = nullableStringAdapter.fromJson(reader)
                5 -> postcode = nullableStringAdapter.fromJson(reader)
                6 -> street = nullableStringAdapter.fromJson(reader)
                7 -> town = nullableStringAdapter.fromJson(reader)
                // A JSON null for occupancyMonths fails here, while an absent key fails later in
                // whichever construction path runs.
                8 -> occupancyMonths = intAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull(
                        "occupancyMonths",
                        "occupancyMonths",
                        reader
                )
                9 -> {
                    country = stringAdapter.fromJson(reader) ?: throw JsonErrors.unexpectedNull("country", "country", reader)
                    // This clears bit 9 to record that country was read, turning the mask from -1
                    // into -513.
                    mask = mask and (1 shl 9).inv()
                }
            }
        }
        reader.endObject()
        // Only bit 9 belongs to a defaulted parameter, so a mask equal to -513 means country was
        // supplied; the cast below cannot fail because bit 9 is cleared only after a non-null
        // assignment.
        if (mask == (1 shl 9).inv()) {
            return AddressWithHistory(
                    county = county,
                    district = district,
                    flatNumber = flatNumber,
                    houseName = houseName,
                    houseNumber = houseNumber,
                    postcode = postcode,
                    street = street,
                    town = town,
                    occupancyMonths = occupancyMonths ?: throw JsonErrors.missingProperty("occupancyMonths", "occupancyMonths", reader),
                    country = country as String
            )
        }
        // Missing values are filled in by the synthetic constructor that applies the defaults
        val localConstructor: Constructor<AddressWithHistory> = this.constructorRef
                ?: AddressWithHistory::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        JsonErrors.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // For example, JSON without country leaves the mask at -1 and country null, and because
        // bit 9 is still set, the defaults constructor replaces that null with "GBR". The trailing
        // null fills the marker parameter that sets this constructor apart from the public one.
        return localConstructor.newInstance(
                county,
                district,
                flatNumber,
                houseName,
                houseNumber,
                postcode,
                street,
                town,
                occupancyMonths ?: throw JsonErrors.missingProperty("occupancyMonths", "occupancyMonths", reader),
                country,
                mask,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressWithHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("county")
        nullableStringAdapter.toJson(writer, value.county)
        writer.name("district")
        nullableStringAdapter.toJson(writer, value.district)
        writer.name("flatNumber")
        nullableStringAdapter.toJson(writer, value.flatNumber)
        writer.name("houseName")
        nullableStringAdapter.toJson(writer, value.houseName)
        writer.name("houseNumber")
        nullableStringAdapter.toJson(writer, value.houseNumber)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("town")
        nullableStringAdapter.toJson(writer, value.town)
        writer.name("occupancyMonths")
        intAdapter.toJson(writer, value.occupancyMonths)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("AddressWithHistory")
        append(')')
    }
}
