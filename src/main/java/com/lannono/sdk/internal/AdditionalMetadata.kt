/*
 * Describes how a data collection should run, as a Gson model whose exposed fields map to JSON
 * keys of the same names. maxDuration and targetAccuracy fall back to 5000 and 10 when not passed
 * to the constructor, and every other field defaults to null.
 */
package com.lannono.sdk.internal

import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdditionalMetadata(
        @SerializedName("className")
        @Expose
        val className: String? = null,
        @SerializedName("maxDuration")
        @Expose
        val maxDuration: Long = 5000L,
        @SerializedName("targetAccuracy")
        @Expose
        val targetAccuracy: Int = 10,
        @SerializedName("collectionMode")
        @Expose
        val collectionMode: CollectionMode? = null,
        @SerializedName("timestamp")
        @Expose
        val timestamp: Long? = null,
        @SerializedName("additionalAttributes")
        @Expose
        val additionalAttributes: Map<String, String>? = null,
        @SerializedName("collectorTypes")
        @Expose
        val collectorTypes: List<String>? = null) : JsonModel {

    /**
     * Lists every property under the label PolicyDataCollector, with collectionMode shown as mode.
     */
    override fun toString(): String =
            "PolicyDataCollector(className=$className, maxDuration=$maxDuration, targetAccuracy=$targetAccuracy, mode=$collectionMode, timestamp=$timestamp, additionalAttributes=$additionalAttributes, collectorTypes=$collectorTypes)"
}
