/*
 * Variadic float max and min, each folding the extra arguments into the first; with no extras, the
 * first is returned unchanged.
 */
package util

internal open class FloatMath : FloatMathBase() {
    companion object {
        @JvmStatic
        fun max(a : Float, vararg other: Float): Float {
            var result = a
            for (value in other) {
                // Math.max propagates NaN, so any NaN argument makes the result NaN.
                result = Math.max(result, value)
            }
            return result
        }
        @JvmStatic
        fun min(a: Float, vararg other: Float) : Float {
            var result = a
            for (value in other) {
                result = Math.min(result, value)
            }
            return result
        }
    }
}
