package accounts.model

import uk.co.alviro.android.dataclasses.OpaquePaymentCard

/**
 * The card's opaque payment card, which the device wallet takes to add the card (push provisioning),
 * as the wallet repository hands it out; the card screens read it as [token] or [value].
 */
data class OpcToken(val opaquePaymentCard: OpaquePaymentCard) {
    val token get() = opaquePaymentCard
    val value get() = opaquePaymentCard
}
