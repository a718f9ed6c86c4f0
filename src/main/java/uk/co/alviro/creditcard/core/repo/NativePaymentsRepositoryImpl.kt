/*
 * Implements PaymentRepository on the shared Repository base, forwarding saved-card, payment and
 * history requests to ConnectionClient and shaping each result in the runAsync callbacks. The
 * error mapper, event logger, logger and dispatchers go straight to the base class, while the
 * mapper, analytics and permissions provider are kept for the callbacks. postPayment is the only
 * method that reports to Analytics, and it does so by writing into a Bundle the caller supplies.
 */
package uk.co.alviro.creditcard.core.repo

import android.os.Bundle
import helpers.Dispatchers
import events.EventLogger
import logging.Logger
import app.mapper.ApiResponseMapper
import accounts.model.PaymentsDataModel
import permission.PermissionsProvider
import support.ApiErrorMapper
import analytics.Analytics
import uk.co.alviro.android.ConnectionClient
import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

/**
 * Every call goes through the base Repository's runAsync. Most methods return the APIResponse
 * unmapped; only payment amounts and payment posting convert it.
 */
class NativePaymentsRepositoryImpl(
    private val connectionClient: ConnectionClient,
    private val modelMapper: ApiResponseMapper,
    exceptionManager: ApiErrorMapper,
    private val analytics: Analytics,
    private val permissionsProvider: PermissionsProvider,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers,
    private val dataBase: AppDatabase
) : PaymentRepository, Repository(exceptionManager, analytics, eventLogger, logger, dispatchers) {

    /**
     * Passes the request through unchanged, and onSuccess returns the raw APIResponse, so callers
     * read its data and code themselves.
     */
    override suspend fun makeCardDefault(makeCardDefaultData: MakeCardDefaultRequestData): APIResponse {
        return runAsync(
            getData = { connectionClient.makeCardDefault(makeCardDefaultData) },
            onSuccess = { it }
        )
    }

    /**
     * Like makeCardDefault, the result is returned unmapped.
     */
    override suspend fun deleteSavedCard(deleteSavedCardData: DeleteSavedCardRequestData): APIResponse {
        return runAsync(
            getData = {
                connectionClient.deleteSavedCard(deleteSavedCardData)
            },
            onSuccess = { it }
        )
    }

    /**
     * analyticsBundle is changed in place, so the caller's Bundle keeps the keys added here after
     * the call returns.
     */
    override suspend fun postPayment(
        sessionId: String,
        idempotencyKey: String,
        data: PostPaymentRequestData,
        analyticsBundle: Bundle
    ): PaymentResponseData {
        // The response data must be a PaymentResponseData, or the cast throws. Success and error
        // both log the same checkout3dsAuth event, and only while checkout logging is enabled.
        return runAsync(
            getData = { connectionClient.putPaymentSession(sessionId, idempotencyKey, data) },
            onSuccess = {
                val responseData = it.data as PaymentResponseData
                if (permissionsProvider.isCheckoutLoggingEnabled()) {
                    // The status is interpolated into a string, so a null status is logged as the
                    // text "null".
                    analyticsBundle.putString("apiResponseAuthStatus", "${responseData.status}")
                    analyticsBundle.putString("apiHttpStatusCode", "${it.code}")
                    analytics.logEvent("checkout3dsAuth", analyticsBundle)
                }
                responseData
            },
            onFailure = {
                if (permissionsProvider.isCheckoutLoggingEnabled()) {
                    analyticsBundle.putString("apiHttpStatusCode", "${it.code}")
                    // With no error object the code is logged as "none"; otherwise
                    // GraphQlErrorParser turns the error into a message.
                    analyticsBundle.putString("apiResponseErrorCode", "${it.error?.let { error -> GraphQlErrorParser.parseErrorMessage(error) } ?: "none"}")
                    analytics.logEvent("checkout3dsAuth", analyticsBundle)
                }
            }
        )
    }

    /**
     * Unlike postPayment, this sends no session or idempotency key and logs no analytics.
     */
    override suspend fun schedulePayment(data: PostPaymentRequestData): APIResponse {
        return runAsync(
            getData = { connectionClient.makePayment(data) },
            onSuccess = { it }
        )
    }

    /**
     * The only call besides postPayment that converts its response: modelMapper.paymentAmounts
     * builds the PaymentsDataModel from the amounts endpoint.
     */
    override suspend fun fetchPaymentHistory(): PaymentsDataModel {
        return runAsync(
            getData = { connectionClient.getPaymentsAmounts() },
            onSuccess = { modelMapper.paymentAmounts(it) }
        )
    }

    /**
     * Saved cards come back as the raw APIResponse for callers to unpack.
     */
    override suspend fun fetchSavedCards(): APIResponse {
        return runAsync(
            getData = { connectionClient.getSavedCards() },
            onSuccess = { it }
        )
    }
}
