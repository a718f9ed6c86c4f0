package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/*
 * Stand-ins for the Callsign SDK's request-body parts (vendor code that can't be had) that SdkRequestPayload names
 * and no bundled file holds: the behaviour section with its records, a record, the Android section. Called members
 * only, plain Gson fields.
 */

/** The body's behaviour section: a record, a second record, or records by id key. */
class MobileBehavior {
    @Expose
    @SerializedName("record")
    var record: BehaviorRecord? = null

    @Expose
    @SerializedName("secondaryRecord")
    var secondaryRecord: BehaviorRecord? = null

    @Expose
    @SerializedName("records")
    val records: MutableMap<String, BehaviorRecord> = LinkedHashMap()

    fun putRecord(idKey: String, record: BehaviorRecord) {
        records[idKey] = record
    }
}

/** A behaviour record, stamped with the body's time. */
open class BehaviorRecord {
    @Expose
    @SerializedName("timestamp")
    var timestamp: Long? = null
}

/** The body's Android section (a type named only). */
class AndroidSdkPayload
