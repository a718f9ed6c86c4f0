/*
 * The envelope of a CVV answer: a status string around the CVVData payload.
 */
package uk.co.alviro.android.dataclasses

data class CVVResponse(
    val status: String,
    override val data: CVVData
) : InitialResponse
