package rewardsutils

/**
 * Turns rewards points into their digital-voucher value in pounds: each point is worth 2p
 * (2100 points make £42).
 */
object PointsConverter {
    private const val POUNDS_PER_POINT = 0.02F

    fun convert(points: Int): Float = points * POUNDS_PER_POINT
}
