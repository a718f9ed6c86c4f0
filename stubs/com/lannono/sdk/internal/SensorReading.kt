package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's motion-sensor reading (vendor code that can't be had): DynamicData and
 * SensorDataCollector name the type only.
 */
class SensorReading
