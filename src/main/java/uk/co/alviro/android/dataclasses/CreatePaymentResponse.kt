package uk.co.alviro.android.dataclasses

/** The envelope of a faster payment's creation: its status and the payment's data. */
data class CreatePaymentResponse(
    val status: String,
    override val data: CreatePaymentData
) : InitialResponse
