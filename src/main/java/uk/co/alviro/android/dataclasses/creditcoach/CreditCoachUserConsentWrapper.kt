package uk.co.alviro.android.dataclasses.creditcoach

import uk.co.alviro.android.dataclasses.InitialResponse

/** The envelope of the Credit Coach registration answer (credithistory/getuserregistration). */
data class CreditCoachUserConsentWrapper(
    val status: String,
    override val data: CreditCoachUserConsentResponse
) : InitialResponse
