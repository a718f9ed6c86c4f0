/*
 * Starts a faster payment and follows its status through the mobile API client, each call handing
 * a fetch and a mapping to the base Repository's runAsync. submitCardDetails stores the new
 * payment's id in the local tables under one fixed key, and fetchDeliveryInfo reads that id back
 * to ask for the payment's status. A status check therefore needs a payment to have been created
 * first.
 */
package uk.co.alviro.creditcard.core.repo

import accounts.model.CreatePaymentPayload
import accounts.model.FasterPayment
import accounts.model.PaymentDetails
import analytics.Analytics
import app.mapper.ApiResponseMapper
import events.EventLogger
import helpers.Dispatchers
import logging.Logger
import support.ApiErrorMapper
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.CreatePaymentRequest
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

/**
 * Faster (ElvaRa) payments over the mobile API's elvara routes, as CardListRepository names its
 * calls: the amounts offered, the payment's creation (the bank page's URL comes back) and the
 * status of the payment last created, whose id the local tables keep.
 */
class ElvaRaRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, analytics, eventLogger, logger, dispatchers), CardListRepository {

    override suspend fun fetchCardList(): FasterPayment = runAsync(
        getData = { connectionClient.getPaymentsAmounts() },
        onSuccess = { modelMapper.payOnlineAmounts(it) }
    )

    /**
     * The id is saved inside the mapping step, after the mapper has split the response, so if the
     * mapping throws no id is stored; only the URL reaches the caller.
     */
    override suspend fun submitCardDetails(payload: CreatePaymentPayload): String = runAsync(
        getData = { connectionClient.createFasterPayment(CreatePaymentRequest(payload.amount, payload.currency)) },
        onSuccess = { response ->
            val (url, paymentId) = modelMapper.createPaymentResult(response)
            database.saveValue(PAYMENT_ID_KEY, paymentId)
            url
        }
    )

    override suspend fun fetchDeliveryInfo(): PaymentDetails {
        // The id is absent before any payment is created and after the local tables are cleared;
        // then this throws before any network call is made.
        val paymentId = database.getValue(PAYMENT_ID_KEY) ?: throw IllegalStateException("No faster payment was started")
        return runAsync(
            getData = { connectionClient.getFasterPaymentStatus(paymentId) },
            onSuccess = { modelMapper.paymentStatus(it) }
        )
    }

    private companion object {
        /**
         * This key sits in the shared local store, so any other writer using the same key would
         * replace the payment id.
         */
        const val PAYMENT_ID_KEY = "elvaRaPaymentId"
    }
}
