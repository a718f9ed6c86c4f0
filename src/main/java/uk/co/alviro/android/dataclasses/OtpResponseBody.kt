/*
 * Holds two Session values, boundToken and partBoundToken, read and written through
 * OtpResponseBodyJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.sessionrepository.Session

@JsonClass(generateAdapter = true)
data class OtpResponseBody(
    val boundToken: Session,
    val partBoundToken: Session
)
