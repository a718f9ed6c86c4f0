package com.lannono.datacollector.behavior

import java.util.ArrayList

/**
 * The configuration that should be followed when setting up sensors to track.
 */
internal class SensorTrackerConfig constructor(
    val sensors: List<Sensor>,
    val samplingRate: SamplingRate
) {
    enum class Sensor {
        LINEAR_ACCELERATION,
        GYROSCOPE,
        MAGNETIC_FIELD,
        ORIENTATION
    }

    /**
     * [systemValue] is the matching sensor delay constant of the platform's SensorManager.
     */
    enum class SamplingRate(val systemValue: Int) {
        FASTEST(0),
        GAME(1),
        UI(2),
        NORMAL(3)
    }

    /**
     * Mutable holder: sensors starts empty and samplingRate defaults to GAME; the caller passes
     * both into the constructor itself.
     */
    internal class Builder {
        val sensors: MutableList<Sensor> = ArrayList()
        var samplingRate: SamplingRate = SamplingRate.GAME

    }
}
