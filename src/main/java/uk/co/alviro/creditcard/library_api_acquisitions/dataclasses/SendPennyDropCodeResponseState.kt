/*
 * Maps the two possible response states to their JSON strings through @Json names.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.Json

enum class SendPennyDropCodeResponseState {
    @Json(name = "amlInitiateSuccess")
    AML_INITIATE_SUCCESS,

    @Json(name = "amlInitiateFailure")
    AML_INITIATE_FAILURE,
}
