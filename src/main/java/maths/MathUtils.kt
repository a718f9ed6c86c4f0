package maths

import kotlin.math.roundToInt

/** Rounding for the calculators' sliders. */
object MathUtils {
    /** The nearest whole number, halves rounded up. */
    fun round(value: Double): Int = value.roundToInt()
}
