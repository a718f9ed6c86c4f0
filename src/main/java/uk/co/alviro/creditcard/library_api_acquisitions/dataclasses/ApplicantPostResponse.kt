package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/** The result of an application that has been POSTed. */
@JsonClass(generateAdapter = true)
data class ApplicantPostResponse(
    /** This is the state of the application. */
    val state: String,

    /** This is the substate of the application state. */
    val subState: String?,

    /** The analytics identifier for the application. */
    val analyticsIdentifier: String
)
