package domain

/**
 * The customer's rewards points; no summary from the server means none of either.
 */
data class RewardsDetails(
    val totalPoints: Int = 0,
    val pendingPoints: Int = 0,
)
