package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/** The response output of the backend once an application has been processed. */
@JsonClass(generateAdapter = true)
data class ApplicationResponseData(
    /** This is the state of the application. */
    val state: String,

    /** This is the sub-state of the application. */
    val subState: String?,

    /** This is the application reference. */
    val applicationRef: String,

    /** The credit limit that has been granted to this application. */
    val creditLimit: Float,

    /** The APR that has been granted to this application. */
    val apr: Float
)
