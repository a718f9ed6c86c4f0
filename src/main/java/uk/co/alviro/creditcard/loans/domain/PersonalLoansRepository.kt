/*
 * Supplies PersonalLoanData through a suspending call, so callers need a coroutine.
 */
package uk.co.alviro.creditcard.loans.domain

import accounts.model.PersonalLoanData

interface PersonalLoansRepository {
    suspend fun getPersonalLoansData(): PersonalLoanData
}
