/*
 * Reports the hasDirectDebit flag from the full account details, passing forceRefresh through to
 * GetAccountFullDetailsUseCase.
 */
package uk.co.alviro.creditcard.shared_usecases

class IsDirectDebitSetupUseCase(
    private val accountFullDetailsUseCase: GetAccountFullDetailsUseCase
) {
    suspend fun isDirectDebitSetup(forceRefresh: Boolean): Boolean {
        val userDetails = accountFullDetailsUseCase.getAccountFullDetails(forceRefresh)
        return userDetails.hasDirectDebit
    }
}
