/*
 * Reads a nullable consent flag as three exclusive states: given, declined or unanswered.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUserConsentResponse

data class CreditCoachUserConsent(private val data: CreditCoachUserConsentResponse) {
    fun isConsentGiven(): Boolean = data.consent == true
    fun isConsentDeclined(): Boolean = data.consent == false
    /**
     * Null means no answer is recorded.
     */
    fun isConsentUnanswered() = data.consent == null
}
