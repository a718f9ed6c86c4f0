package uk.co.alviro.creditcard.core.repo

import accounts.model.AccountUpdateRequest
import accounts.model.CapConfig


import uk.co.alviro.android.dataclasses.ApprovalStatus

/**
 * The boolean queries are plain calls. Every other method suspends, takes a Continuation last and
 * may return the suspension marker.
 */
interface UserAccountRepository {
   suspend fun loadStatements(): Any?

   suspend fun updateApprovalStatus(accountId: String, status: ApprovalStatus): Any?

   suspend fun setStatementsPaperless(paperless: Boolean): Any?

   suspend fun fetchCardDetails(cardId: String): Any?

   suspend fun updateCardDetails(cardId: String, request: AccountUpdateRequest): Any?

   fun isLoggedIn(): Boolean

   suspend fun refreshUserProfile(): Any?

   suspend fun setDirectDebitEnabled(enabled: Boolean): Any?

   fun hasPendingApproval(): Boolean

   fun isSessionActive(): Boolean

   suspend fun setMarketingOptIn(optIn: Boolean): Any?

   suspend fun submitAccountRequest(config: CapConfig): Any?

   suspend fun clearUserData(): Any?

   fun isBiometricEnabled(): Boolean
}
