/*
 * Holds the account number, consent flag and CreditCoachState sent when registering.
 */
package graphql.types

import uk.co.alviro.creditcard.graphql.credit_coach.type.CreditCoachState

data class CreditCoachRegistrationInput(
    val accountNumber: String,
    val consentGiven: Boolean,
    val creditCoachState: CreditCoachState,
)
