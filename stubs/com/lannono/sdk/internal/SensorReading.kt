package com.lannono.sdk.internal

import com.google.gson.annotations.Expose

/**
 * Stand-in for the Callsign SDK's motion-sensor reading (vendor code that can't be had): a reading's time since
 * tracking started (ms) and the sensor's values, as `SensorTracker` records them for DynamicData.
 */
class SensorReading(@Expose val time: Long, @Expose val values: FloatArray)
