package payonline

import accounts.model.CreatePaymentPayload
import accounts.model.FasterPayment
import accounts.model.PaymentDetails
import android.content.Context
import app.mapper.ApiResponseMapper
import support.ErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.auth.APIResponse

/**
 * Faster payments over the mobile API. The id of the payment last started is kept on the device,
 * so its status can be asked for when the customer comes back from the bank's page.
 */
class FasterPaymentRepository(
    context: Context,
    private val connectionClient: ConnectionClient2,
    private val mapper: ApiResponseMapper,
    private val errorMapper: ErrorMapper,
) {
    private val preferences = context.getSharedPreferences("faster_payments", Context.MODE_PRIVATE)

    private fun APIResponse.checked(): APIResponse {
        if (!isSuccessful) throw errorMapper.toException(this)
        return this
    }

    suspend fun getPayOnlineAmounts(): FasterPayment = mapper.payOnlineAmounts(connectionClient.getPaymentsAmounts().checked())

    /** Hands back the URL of the bank's page that completes the payment. */
    suspend fun createPayment(payload: CreatePaymentPayload): String {
        val (url, paymentId) = mapper.createPaymentResult(
            connectionClient.createFasterPayment(CreatePaymentRequest(payload.amount, payload.currency)).checked()
        )
        preferences.edit().putString(PAYMENT_ID, paymentId).apply()
        return url
    }

    suspend fun getPaymentStatus(): PaymentDetails {
        val paymentId = preferences.getString(PAYMENT_ID, null) ?: throw IllegalStateException("No faster payment was started")
        return mapper.paymentStatus(connectionClient.getFasterPaymentStatus(paymentId).checked())
    }

    private companion object {
        const val PAYMENT_ID = "paymentId"
    }
}
