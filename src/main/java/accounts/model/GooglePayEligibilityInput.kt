/*
 * Carries the inputs to a Google Pay eligibility check, with three optional flags that default to
 * null.
 */
package accounts.model

data class GooglePayEligibilityInput(
        val isForceUpdate: Boolean = false,
        val isIgnoreIfCardIsInWallet: Boolean = false,
        val hasNonFrozenActivePrimaryCard: Boolean? = null,
        val matchesFraudOrBlockCode: Boolean? = null,
        val idiq: Boolean? = null
) {
    /**
     * Labels drop the "is" prefix on the first two flags, for example forceUpdate=true, and null
     * flags print as null.
     */
    override fun toString(): String {
        return "GooglePayEligibilityInput(forceUpdate=$isForceUpdate, ignoreIfCardIsInWallet=$isIgnoreIfCardIsInWallet, hasNonFrozenActivePrimaryCard=$hasNonFrozenActivePrimaryCard, matchesFraudOrBlockCode=$matchesFraudOrBlockCode, idiq=$idiq)"
    }
}
