/*
 * Declares the account operations the app calls: account models that take a forceUpdate flag, a
 * card-details fetch and update by customer number, approval updates, the spending-cap request,
 * clearing of user data and plain boolean checks.
 */
package uk.co.alviro.creditcard.core.repo

import accounts.model.AccountDetails
import accounts.model.AccountSummary
import accounts.model.AccountSummary2
import accounts.model.AccountUpdateRequest
import accounts.model.CacheAccountDetails
import accounts.model.CapConfig
import accounts.model.CvvDetails
import accounts.model.PendingAuthorisationTransaction


import uk.co.alviro.android.dataclasses.ApprovalStatus
import uk.co.alviro.android.dataclasses.SpendingCapResponse

/**
 * The boolean queries are plain calls. Every other method suspends.
 */
interface UserAccountRepository {
   /**
    * The result is nullable, so callers must handle having no CacheAccountDetails.
    */
   suspend fun loadStatements(): CacheAccountDetails?

   suspend fun updateApprovalStatus(transactionId: String, approvalStatus: ApprovalStatus)

   suspend fun setStatementsPaperless(forceUpdate: Boolean): AccountDetails

   /**
    * The AccountUpdateRequest returned here is the same type that updateCardDetails takes back for
    * a customer number.
    */
   suspend fun fetchCardDetails(customerNumber: String): AccountUpdateRequest

   suspend fun updateCardDetails(customerNumber: String, marketingPreference: AccountUpdateRequest)

   fun isLoggedIn(): Boolean

   suspend fun refreshUserProfile(): PendingAuthorisationTransaction?

   suspend fun setDirectDebitEnabled(forceUpdate: Boolean): AccountSummary

   fun hasPendingApproval(): Boolean

   fun isSessionActive(): Boolean

   suspend fun setMarketingOptIn(forceUpdate: Boolean): AccountSummary2

   /**
    * AppDatabase's clearSpendingCap drops the cached summaries that a new cap leaves stale.
    */
   suspend fun submitAccountRequest(config: CapConfig): SpendingCapResponse

   suspend fun clearUserData(): CvvDetails

   fun isBiometricEnabled(): Boolean
}
