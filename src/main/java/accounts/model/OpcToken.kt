package accounts.model

import uk.co.alviro.android.dataclasses.OpaquePaymentCard

/** The card's opaque payment card, which the device wallet takes to add the card (push provisioning). */
data class OpcToken(val opaquePaymentCard: OpaquePaymentCard)
