/*
 * The outcome of a card payment request: its session ids, authentication status, reference and
 * whether the card was saved.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponseData(
    val sessionId: String,
    val pspSessionId: String,
    val pspSessionSecret: String?,
    val status: AuthStatus,
    val paymentReference: String?,
    val saveCardStatus: SaveCardStatus?,
    val scheme: Scheme?
) {
    /**
     * True only when status is ThreeDSAuthentication; every other status gives false.
     */
    val is3DSAuthenticationRequired: Boolean
        get() = status == AuthStatus.ThreeDSAuthentication

    /**
     * True only for SUCCESSFUL. A null saveCardStatus gives false.
     */
    val isCardSaved: Boolean
        get() = saveCardStatus == SaveCardStatus.SUCCESSFUL
}
