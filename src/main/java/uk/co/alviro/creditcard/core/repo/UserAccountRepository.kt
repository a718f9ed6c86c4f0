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
   suspend fun loadStatements(): CacheAccountDetails?

   suspend fun updateApprovalStatus(accountId: String, status: ApprovalStatus)

   suspend fun setStatementsPaperless(paperless: Boolean): AccountDetails

   suspend fun fetchCardDetails(cardId: String): AccountUpdateRequest

   suspend fun updateCardDetails(cardId: String, request: AccountUpdateRequest)

   fun isLoggedIn(): Boolean

   suspend fun refreshUserProfile(): PendingAuthorisationTransaction?

   suspend fun setDirectDebitEnabled(enabled: Boolean): AccountSummary

   fun hasPendingApproval(): Boolean

   fun isSessionActive(): Boolean

   suspend fun setMarketingOptIn(optIn: Boolean): AccountSummary2

   suspend fun submitAccountRequest(config: CapConfig): SpendingCapResponse

   suspend fun clearUserData(): CvvDetails

   fun isBiometricEnabled(): Boolean
}
