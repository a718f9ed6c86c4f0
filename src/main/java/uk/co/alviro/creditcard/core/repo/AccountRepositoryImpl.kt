/*
 * Wraps the account network calls and a local database cache behind the AccountRepository
 * interface. Network-backed methods pass runAsync a cache supplier, a request built from their
 * arguments and a success mapper, and some of those mappers also write to the database. Several
 * synchronous boolean getters read flags from the CacheAccountDetails row, which only
 * setDirectDebitEnabled writes, so they report false until that call has succeeded.
 */
package uk.co.alviro.creditcard.core.repo

import accounts.model.AccountUpdateRequest
import accounts.model.CacheAccountDetails
import accounts.model.CapConfig
import app.mapper.ApiResponseMapper
import permission.EntitlementStore
import support.ApiErrorMapper
import analytics.Analytics
import events.EventLogger
import logging.Logger
import helpers.Dispatchers
import uk.co.alviro.android.ConnectionClient2
import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.MarketingPreferencesRequest
import uk.co.alviro.android.dataclasses.SetSpendCapRequest
import uk.co.alviro.android.dataclasses.VerifyPendingAuthorisationTransactionRequest
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase

/**
 * Each network call goes through runAsync, which takes a cached value (getCache), the
 * call itself, and a mapper for the response. Cache writes happen only inside the mappers.
 */
class AccountRepositoryImpl(
    private val connectionClient: ConnectionClient2,
    private val modelMapper: ApiResponseMapper,
    private val database: AppDatabase,
    private val userEntitlements: EntitlementStore,
    exceptionManager: ApiErrorMapper,
    newDayAnalytics: Analytics,
    eventLogger: EventLogger,
    logger: Logger,
    dispatchers: Dispatchers
) : Repository(exceptionManager, newDayAnalytics, eventLogger, logger, dispatchers), AccountRepository {

    /**
     * Reads isPaymentMatchActive from the cached row; the comparison with true yields false both
     * when no row exists and when the flag is false.
     */
    override fun hasPendingApproval(): Boolean = database.getCacheAccountDetails()?.isPaymentMatchActive == true

    /**
     * Returns the cached account details row directly, with no network call, so it can be null
     * before any successful setDirectDebitEnabled.
     */
    override suspend fun loadStatements() = database.getCacheAccountDetails()

    /**
     * Builds a notification preferences request through the mapper and sends it; the empty
     * onSuccess means nothing is cached or returned from the response.
     */
    override suspend fun updateCardDetails(
        customerNumber: String,
        marketingPreference: AccountUpdateRequest
    ) = runAsync(
        getCache = { null },
        getData = {
            val request = modelMapper.toNotificationPreferencesRequest(
                customerNumber = customerNumber,
                marketingPreference = marketingPreference
            )
            connectionClient.updateNotificationPreferences(request)
        },
        onSuccess = { }
    )

    /**
     * Sends the given status for one pending authorisation transaction, identified by
     * transactionId; no cache is offered or written.
     */
    override suspend fun updateApprovalStatus(
        transactionId: String,
        approvalStatus: ApprovalStatus
    ) = runAsync(
        getCache = { null },
        getData = {
            val request = VerifyPendingAuthorisationTransactionRequest(txnId = transactionId, status = approvalStatus)
            connectionClient.verifyPendingAuthorisationTransaction(request = request)
        },
        onSuccess = { }
    )

    /**
     * Requests marketing preferences for the customer, with no cached value, and maps the response
     * through marketingPreferences.
     */
    override suspend fun fetchCardDetails(customerNumber: String) = runAsync(
        getCache = {
            null
        },
        getData = {
            val request = MarketingPreferencesRequest(customerNumber = customerNumber)
            connectionClient.getMarketingPreferences(request = request)
        },
        onSuccess = modelMapper::marketingPreferences
    )

    /**
     * Reads isInCollections from the cached row, false when the row is missing.
     */
    override fun isBiometricEnabled(): Boolean = database.getCacheAccountDetails()?.isInCollections == true

    /**
     * Reads isPaymentFreezeActive from the cached row, false when the row is missing.
     */
    override fun isSessionActive(): Boolean = database.getCacheAccountDetails()?.isPaymentFreezeActive == true

    /**
     * Fetches the account summary; with forceUpdate false the stored summary from
     * getCachedAccountSummary2 is passed as the cached value, with true none is.
     */
    override suspend fun setMarketingOptIn(forceUpdate: Boolean) = runAsync(
        getCache = {
            if (forceUpdate) {
                null
            } else {
                database.getCachedAccountSummary2()
            }
        },
        getData = {
            connectionClient.getAccountSummary()
        },
        onSuccess = {
            modelMapper.accountSummary(it).apply { database.saveAccountSummary2(this) }
        }
    )

    /**
     * Fetches the CVV and maps it without offering or storing any cached value.
     */
    override suspend fun clearUserData() = runAsync(
        getCache = { null },
        getData = { connectionClient.getCvv() },
        onSuccess = modelMapper::cvv
    )

    /**
     * Builds a spend cap request from the CapConfig, using getIntLevel for the amount, capType for
     * the cap type and version for the alert type.
     */
    override suspend fun submitAccountRequest(details: CapConfig) = runAsync(
        getCache = { null },
        getData = {
            val request = SetSpendCapRequest(
                capAmount = details.getIntLevel(),
                typeOfCap = details.capType,
                typeofAlert = details.version
            )
            connectionClient.setSpendCap(request)
        },
        onSuccess = {
            modelMapper.spendingCap(it).apply {
                // After the response is mapped, the stored spending cap data is cleared; the
                // mapped result is still what apply returns.
                database.clearSpendingCap()
            }
        }
    )

    /**
     * Reads isInPD36 from the cached row, false when the row is missing.
     */
    override fun isLoggedIn(): Boolean = database.getCacheAccountDetails()?.isInPD36 == true

    /**
     * Fetches pending authorisation transactions and maps them, with no cache either way.
     */
    override suspend fun refreshUserProfile() = runAsync(
        getCache = { null },
        getData = {
            connectionClient.getPendingAuthorisationTransactions()
        },
        onSuccess = modelMapper::authorisationPendingTransaction
    )

    /**
     * Fetches account details; forceUpdate true offers no cached value, otherwise the summary from
     * getCachedAccountSummary is offered.
     */
    override suspend fun setDirectDebitEnabled(forceUpdate: Boolean) = runAsync(
        getCache = {
            if (forceUpdate) {
                null
            } else {
                database.getCachedAccountSummary()
            }
        },
        getData = {
            connectionClient.getAccountDetails()
        },
        onSuccess = {
            modelMapper.accountDetails(it).apply {
                database.saveAccountSummary(this)
                // Fills the row the boolean getters read: nullable text fields become empty
                // strings through orEmpty, while customerNumber is copied as it is.
                database.saveCacheAccountDetails(
                    details = CacheAccountDetails(
                        accountNumber = accountDetails.accountNumber.orEmpty(),
                        accountName = accountDetails.customer.fullName.orEmpty(),
                        customerNumber = accountDetails.customer.customerNumber,
                        emailAddress = accountDetails.customer.email.orEmpty(),
                        org = accountDetails.org.orEmpty(),
                        logo = accountDetails.logo.orEmpty(),
                        isInPD36 = isInPD36,
                        isInCollections = isInCollections,
                        isPaymentFreezeActive = isPaymentFreezeActive,
                        isPaymentMatchActive = isPaymentMatchActive,
                        previousBrand = previousBrand,
                        cardNumber = accountDetails.cardNumber.orEmpty(),
                        hasUnreadELetters = hasUnreadLetters
                    )
                )
                // Entitlements from the same mapped response are loaded only after both database
                // writes have run.
                userEntitlements.loadEntitlements(userEntitlements = entitlements)
            }
        }
    )

    /**
     * Fetches full account details, offering the cached copy unless forceUpdate is true, and
     * stores the mapped result on success.
     */
    override suspend fun setStatementsPaperless(forceUpdate: Boolean) = runAsync(
        getCache = {
            if (forceUpdate) {
                null
            } else {
                database.getCachedAccountFullDetails()
            }
        },
        getData = {
            connectionClient.getAccountFullDetails()
        },
        onSuccess = {
            modelMapper.accountFullDetails(it).apply {
                database.saveAccountFullDetails(this)
            }
        }
    )

}
