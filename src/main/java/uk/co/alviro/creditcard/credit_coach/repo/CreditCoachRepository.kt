package uk.co.alviro.creditcard.credit_coach.repo

import accounts.model.CreditCoachCreditSummary
import accounts.model.CreditCoachUserConsent
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachPage
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData

/** The customer's Credit Coach registration, credit summary and credit pages, as the use cases read them. */
interface CreditCoachRepository {
    /** True while the customer has not answered the Credit Coach offer. */
    suspend fun isCreditCoachEnabled(): Boolean

    /** The registration and its consent; force skips the copy already read. */
    suspend fun loadCreditCoach(force: Boolean): CreditCoachUserConsent

    /** The credit score summary; update skips the copy already read. */
    suspend fun updateCreditCoach(update: Boolean): CreditCoachCreditSummary

    /** Unregisters the account from Credit Coach; true when the server did. */
    suspend fun loadCreditCoachDetails(id: String): Boolean

    /** Registers the account for Credit Coach; true when the server did. */
    suspend fun fetchCreditCoachById(id: String): Boolean

    /** Records the answer to the terms; the consent the server now holds. */
    suspend fun updateRegistration(data: CreditCoachUpdateUserRegistrationRequestData): Boolean

    /** The address of the credit report or score simulator page. */
    suspend fun saveCreditCoachPage(creditCoachPage: CreditCoachPage): String

    /** The customer's steps: none, the count alone, the steps, or Error when they could not be read. */
    suspend fun resetCreditCoach(): CreditCoachRepositoryImpl.CreditCoachResult

    /** Records a Credit Coach MI event of eventType. */
    suspend fun sendEvent(eventType: String)
}
