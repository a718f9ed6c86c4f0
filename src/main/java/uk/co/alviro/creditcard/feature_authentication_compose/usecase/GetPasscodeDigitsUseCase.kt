/*
 * Fetches the payment-due data and converts it with toPasscodeDigits; the Unit input is unused.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import uk.co.alviro.creditcard.core.repo.CardAccountRepository

class GetPasscodeDigitsUseCase(
    private val authRepository: CardAccountRepository,
) {
    suspend fun execute(input: Unit) =
        authRepository.fetchPaymentDue().toPasscodeDigits()
}
