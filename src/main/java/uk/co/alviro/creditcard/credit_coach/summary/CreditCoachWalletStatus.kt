package uk.co.alviro.creditcard.credit_coach.summary

/** The wallet status codes, as SessionRepository reports them, under which Credit Coach may be offered. */
object CreditCoachWalletStatus {
    /** Only the plain status 0: no wallet load under way. */
    fun eligibleStatuses(): Set<Int> = setOf(0)
}
