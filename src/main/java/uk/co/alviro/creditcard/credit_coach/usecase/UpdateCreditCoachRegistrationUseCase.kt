/*
 * Sends user registration update data for Credit Coach to the repository and returns its result;
 * the call may throw GraphQLException.
 */
package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.credit_coach.repo.CreditCoachRepository

class UpdateCreditCoachRegistrationUseCase(private val creditCoachRepository: CreditCoachRepository) {
    @Throws(GraphQLException::class)
    suspend fun updateRegistration(data: CreditCoachUpdateUserRegistrationRequestData) =
        creditCoachRepository.updateRegistration(data)
}
