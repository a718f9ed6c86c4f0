/*
 * Holds one snapshot of behavioural samples as a Gson-serialisable JsonModel: touch samples, four
 * sensor streams, keystrokes, the last bounds timestamp and a source UI tag. Every field has a
 * default, so DynamicData() yields empty lists, a zero timestamp and CALLSIGN_UI, and callers fill
 * only the streams they have.
 */
package com.lannono.sdk.internal

import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DynamicData(

    @SerializedName("touchData")
    @Expose
    val touch: List<TouchSample> = listOf(),

    @SerializedName("accelerometer")
    @Expose
    val accelerometer: List<SensorReading> = listOf(),


    @SerializedName("gyroscope")
    @Expose
    val gyroscope: List<SensorReading> = listOf(),


    @SerializedName("magneticField")
    @Expose
    val magneticField: List<SensorReading> = listOf(),

    @SerializedName("orientation")
    @Expose
    val orientation: List<SensorReading> = listOf(),

    @SerializedName("lastBound")
    @Expose
    var lastBoundTimestamp: Long? = 0,


    @SerializedName("keystrokeData")
    @Expose
    val keystrokes: List<KeystrokeEvent> = listOf(),

    @SerializedName("sourceUI")
    @Expose
    var sourceUi: SourceUi = SourceUi.CALLSIGN_UI,


    ) : JsonModel
