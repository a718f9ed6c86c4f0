package util

/** The base FloatMath extends; FloatMath's helpers are all its own. */
internal abstract class FloatMathBase
