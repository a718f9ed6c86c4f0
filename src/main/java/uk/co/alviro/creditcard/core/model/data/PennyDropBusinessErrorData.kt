/*
 * Holds a status, integer error code and message; Moshi converts it through its adapter.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PennyDropBusinessErrorData(
        val status: String,
        val errorCode: Int,
        val errorMessage: String
)
