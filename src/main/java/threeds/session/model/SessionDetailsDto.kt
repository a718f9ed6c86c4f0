/*
 * Holds one session record as Gson deserializes it, with each field bound to the JSON key in its
 * @SerializedName. Two helpers map the raw next_actions and response_code strings onto MenuRes and
 * PdfStrings entries by case-insensitive name. equals, hashCode and toString cover all fourteen
 * fields.
 */
package threeds.session.model

import com.google.gson.annotations.SerializedName

internal class SessionDetailsDto {

    /**
     * The lateinit fields have no default. If the JSON lacks one of these keys, the field stays
     * unset, and any read of it throws UninitializedPropertyAccessException. That includes the
     * reads made by equals, hashCode and toString.
     */
    @SerializedName("id")
    lateinit var sessionId: String

    @SerializedName("transaction_id")
    lateinit var transactionId: String

    @SerializedName("scheme")
    lateinit var scheme: String

    @SerializedName("pareq")
    var pareq: String? = null

    @SerializedName("certificates")
    var certificates: CertificatesDto? = null

    @SerializedName("status")
    lateinit var status: String

    @SerializedName("status_reason")
    var statusReason: String? = null

    @SerializedName("protocol_version")
    lateinit var protocolVersion: String

    @SerializedName("next_actions")
    var nextActions: List<String>? = null

    @SerializedName("ds")
    var ds: DirectoryServerDto? = null

    @SerializedName("acs")
    var acs: AcsDto? = null

    @SerializedName("response_code")
    var responseCode: String? = null

    @SerializedName("response_status_reason")
    var responseStatusReason: String? = null

    @SerializedName("_links")
    var links: LinksDto? = null

    /**
     * Maps each string, in order, to the MenuRes entry whose name matches it ignoring case. A
     * string with no match yields a null element, so the result keeps the size of nextActions. A
     * null nextActions gives an empty list.
     */
    fun parseNextActions() = nextActions?.map { stringLiter ->
        MenuRes.values().find { it.name.equals(stringLiter, true) }
    }?: emptyList()

    /**
     * Returns null both when responseCode is absent and when no PdfStrings name matches it
     * ignoring case. For example, "x1" matches an entry named X1.
     */
    fun parseResponseCode(): PdfStrings? = responseCode?.let {  stringLiter ->
        PdfStrings.values().find { it.name.equals(stringLiter, true) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetailsDto) return false
        if (sessionId != other.sessionId) return false
        if (transactionId != other.transactionId) return false
        if (scheme != other.scheme) return false
        if (pareq != other.pareq) return false
        if (certificates != other.certificates) return false
        if (status != other.status) return false
        if (statusReason != other.statusReason) return false
        if (protocolVersion != other.protocolVersion) return false
        if (nextActions != other.nextActions) return false
        if (ds != other.ds) return false
        if (acs != other.acs) return false
        if (responseCode != other.responseCode) return false
        if (responseStatusReason != other.responseStatusReason) return false
        if (links != other.links) return false
        return true
    }

    /**
     * Folds the fields in the same order equals compares them, multiplying by 31 at each step, and
     * a null field adds 0. For example, with sessionId hash h and transactionId hash t, the second
     * step gives 31*h + t.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + scheme.hashCode()
        result = 31 * result + (pareq?.hashCode() ?: 0)
        result = 31 * result + (certificates?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusReason?.hashCode() ?: 0)
        result = 31 * result + protocolVersion.hashCode()
        result = 31 * result + (nextActions?.hashCode() ?: 0)
        result = 31 * result + (ds?.hashCode() ?: 0)
        result = 31 * result + (acs?.hashCode() ?: 0)
        result = 31 * result + (responseCode?.hashCode() ?: 0)
        result = 31 * result + (responseStatusReason?.hashCode() ?: 0)
        result = 31 * result + (links?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SessionDetailsDTO(sessionId=$sessionId, transactionId=$transactionId, scheme=$scheme, pareq=$pareq, certificates=$certificates, status=$status, statusReason=$statusReason, protocolVersion=$protocolVersion, nextActionValues=$nextActions, ds=$ds, acs=$acs, responseCodeValue=$responseCode, responseStatusReason=$responseStatusReason, links=$links)"
    }
}
