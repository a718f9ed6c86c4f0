/*
 * Moshi-serialized error attribute: a type tag that defaults to "error", plus a context id and a
 * message. toBracketedString wraps its ObjectDumper dump in square brackets.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonClass
import uk.co.alviro.auth.ObjectDumper

@JsonClass(
    generateAdapter = true
)
internal data class ErrorEngagementAttribute(
    val type: String = "error",
    val error: ErrorDescription
) {
    fun toBracketedString() = "[${ObjectDumper.dump(this)}]"

    @JsonClass(
        generateAdapter = true
    )
    internal data class ErrorDescription(
        val contextId: String,
        val message: String
    )
}
