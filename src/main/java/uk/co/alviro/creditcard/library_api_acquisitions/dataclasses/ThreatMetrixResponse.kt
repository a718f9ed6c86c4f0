package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Details of a threat metrix session.
 */
@JsonClass(generateAdapter = true)
data class ThreatMetrixResponse(
    /*
     * The unique request reference
     */
    val requestId: String?,

    /*
     * The result of the request
     */
    val requestResult: String?,

    /*
     * Used to indicate whether the request result is known to ThreatMetrix
     */
    val unknownSession: String?,

    /*
     * The result of the TMX review
     */
    val reviewStatus: String?,

    /*
     * The risk rating
     */
    val riskRating: String?,

    /*
     * Detail of an error if one occurred
     */
    val errorDetail: String?,

    /*
     * The unique session reference
     */
    val sessionId: String?,

    /*
     * The summary risk score
     */
    val summaryRiskScore: Int?
)
