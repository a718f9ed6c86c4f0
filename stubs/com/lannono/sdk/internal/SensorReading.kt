package com.lannono.sdk.internal

/**
 * The name DynamicData and SensorDataCollector give the motion-sensor reading that SensorDataTracker records: its time
 * since the bundle's start and its rounded x, y and z.
 */
typealias SensorReading = RequirementsCombinationResult
