// Stand-ins for the 3-D Secure vendor SDK's session messages (outside code that can't be had): the
// parts of a session that the session server sends.
package threeds.session.model

import com.google.gson.annotations.SerializedName

data class ErrorResponseDto(
    @SerializedName("request_id") val requestId: String? = null,
    @SerializedName("error_type") val errorType: String? = null,
    @SerializedName("error_codes") val errorCodes: List<String>? = null
)

data class CertificatesDto(@SerializedName("ds_public") val dsPublic: String? = null, @SerializedName("ca_public") val caPublic: String? = null)

data class DirectoryServerDto(@SerializedName("ds_id") val dsId: String? = null, @SerializedName("reference_number") val referenceNumber: String? = null)

data class AcsDto(
    @SerializedName("reference_number") val referenceNumber: String? = null,
    @SerializedName("transaction_id") val transactionId: String? = null,
    @SerializedName("url") val url: String? = null
)

data class LinksDto(@SerializedName("self") val self: String? = null)

/** What the session asks for next. */
enum class MenuRes { AUTHENTICATE, CHALLENGE_CARDHOLDER, REDIRECT_CARDHOLDER, COMPLETE }

/** The outcome codes of an authentication. */
enum class PdfStrings { Y, N, U, A, C, R }
