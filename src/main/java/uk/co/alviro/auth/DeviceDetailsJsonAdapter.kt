/*
 * Converts DeviceDetails to and from a JSON object with Moshi, mapping appVersionName and
 * appVersionCode to the keys appBuildVersion and appReleaseVersion. fromJson walks the object key
 * by key and matches each name against the options table. It holds each value in a local until the
 * object ends, then builds DeviceDetails only if all eleven values were seen. toJson writes all
 * eleven keys in a fixed order. One shared String adapter and one shared Int adapter do the
 * reading and writing of each value.
 */
package uk.co.alviro.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeviceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceDetails>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Adding or reordering a key means renumbering those
     * branches. The entries are JSON keys, not Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "deviceId",
        "hardwareId",
        "osVariant",
        "osVersion",
        "appBuildVersion",
        "appReleaseVersion",
        "deviceModel",
        "display",
        "brand",
        "screenWidth",
        "screenHeight"
    )

    /**
     * One String adapter serves all nine String properties; emptySet() means no qualifier
     * annotations apply.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "deviceId"
    )

    /**
     * Int adapter shared by screenWidth and screenHeight.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "screenWidth"
    )

    /**
     * Expects the reader to sit at the start of a JSON object; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): DeviceDetails? {
        // Each local starts as null, so a null after the loop means that key never appeared.
        var deviceId: String? = null
        var hardwareId: String? = null
        var osVariant: String? = null
        var osVersion: String? = null
        var appVersionName: String? = null
        var appVersionCode: String? = null
        var deviceModel: String? = null
        var display: String? = null
        var brand: String? = null
        var screenWidth: Int? = null
        var screenHeight: Int? = null

        reader.beginObject()
        // If a key appears twice, the later read overwrites the local, so the last value wins.
        while (reader.hasNext() == true) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a key that is present throws at once.
                    // unexpectedNull gets the Kotlin property name and the JSON key so the error
                    // can name both.
                    deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceId",
                        "deviceId",
                        reader
                    )
                }
                1 -> {
                    hardwareId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hardwareId",
                        "hardwareId",
                        reader
                    )
                }
                2 -> {
                    osVariant = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVariant",
                        "osVariant",
                        reader
                    )
                }
                3 -> {
                    osVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "osVersion",
                        "osVersion",
                        reader
                    )
                }
                4 -> {
                    // Here the two names differ: the property is appVersionName, the JSON key
                    // appBuildVersion.
                    appVersionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionName",
                        "appBuildVersion",
                        reader
                    )
                }
                5 -> {
                    appVersionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVersionCode",
                        "appReleaseVersion",
                        reader
                    )
                }
                6 -> {
                    deviceModel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "deviceModel",
                        "deviceModel",
                        reader
                    )
                }
                7 -> {
                    display = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "display",
                        "display",
                        reader
                    )
                }
                8 -> {
                    brand = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "brand",
                        "brand",
                        reader
                    )
                }
                9 -> {
                    screenWidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenWidth",
                        "screenWidth",
                        reader
                    )
                }
                10 -> {
                    screenHeight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "screenHeight",
                        "screenHeight",
                        reader
                    )
                }
            }
        }
        // endObject consumes the closing brace. Each local is then checked in argument order, and
        // the first one still null throws missingProperty, so an object lacking any of the eleven
        // keys yields no instance. Example: {"deviceId":"a"} alone passes deviceId and fails on
        // hardwareId.
        reader.endObject()
        return DeviceDetails(
            deviceId
                ?: throw Util.missingProperty(
                    "deviceId",
                    "deviceId",
                    reader
                ),
            hardwareId
                ?: throw Util.missingProperty(
                    "hardwareId",
                    "hardwareId",
                    reader
                ),
            osVariant
                ?: throw Util.missingProperty(
                    "osVariant",
                    "osVariant",
                    reader
                ),
            osVersion
                ?: throw Util.missingProperty(
                    "osVersion",
                    "osVersion",
                    reader
                ),
            appVersionName
                ?: throw Util.missingProperty(
                    "appVersionName",
                    "appBuildVersion",
                    reader
                ),
            appVersionCode
                ?: throw Util.missingProperty(
                    "appVersionCode",
                    "appReleaseVersion",
                    reader
                ),
            deviceModel
                ?: throw Util.missingProperty(
                    "deviceModel",
                    "deviceModel",
                    reader
                ),
            display
                ?: throw Util.missingProperty(
                    "display",
                    "display",
                    reader
                ),
            brand
                ?: throw Util.missingProperty(
                    "brand",
                    "brand",
                    reader
                ),
            screenWidth
                ?: throw Util.missingProperty(
                    "screenWidth",
                    "screenWidth",
                    reader
                ),
            screenHeight
                ?: throw Util.missingProperty(
                    "screenHeight",
                    "screenHeight",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceDetails?) {
        // Null input throws instead of being written as JSON null; an adapter wrapped with
        // nullSafe() handles null before reaching this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table and under their JSON names, so
        // appVersionName goes out as appBuildVersion.
        writer.beginObject()
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("hardwareId")
        stringAdapter.toJson(writer, value_.hardwareId)
        writer.name("osVariant")
        stringAdapter.toJson(writer, value_.osVariant)
        writer.name("osVersion")
        stringAdapter.toJson(writer, value_.osVersion)
        writer.name("appBuildVersion")
        stringAdapter.toJson(writer, value_.appVersionName)
        writer.name("appReleaseVersion")
        stringAdapter.toJson(writer, value_.appVersionCode)
        writer.name("deviceModel")
        stringAdapter.toJson(writer, value_.deviceModel)
        writer.name("display")
        stringAdapter.toJson(writer, value_.display)
        writer.name("brand")
        stringAdapter.toJson(writer, value_.brand)
        writer.name("screenWidth")
        intAdapter.toJson(writer, value_.screenWidth)
        writer.name("screenHeight")
        intAdapter.toJson(writer, value_.screenHeight)
        writer.endObject()
    }

    /**
     * Builds the label "GeneratedJsonAdapter(DeviceDetails)" in a StringBuilder whose starting
     * capacity is that label's length, 35 characters.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(DeviceDetails)".length.run {
            buildString(this) {
                this@buildString.append("GeneratedJsonAdapter(").append("DeviceDetails")
                    .append(')')
            }
        }
    }
}
