/*
 * User-account operations: statements, card details, approval status, profile refresh, opt-ins and
 * account requests. isLoggedIn, hasPendingApproval, isSessionActive and isBiometricEnabled are the
 * only synchronous methods; the rest are suspend functions returning untyped results.
 */
package uk.co.alviro.creditcard.core.repo;

import accounts.model.AccountUpdateRequest;
import accounts.model.CapConfig;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.ApprovalStatus;

public interface UserAccountRepository {
   Object loadStatements(Continuation continuation);

   /**
    * Sets the approval status of one account, identified by ID.
    */
   Object updateApprovalStatus(String accountId, ApprovalStatus status, Continuation continuation);

   Object setStatementsPaperless(boolean paperless, Continuation continuation);

   Object fetchCardDetails(String cardId, Continuation continuation);

   Object updateCardDetails(String cardId, AccountUpdateRequest request, Continuation continuation);

   boolean isLoggedIn();

   Object refreshUserProfile(Continuation continuation);

   Object setDirectDebitEnabled(boolean enabled, Continuation continuation);

   boolean hasPendingApproval();

   boolean isSessionActive();

   Object setMarketingOptIn(boolean optIn, Continuation continuation);

   Object submitAccountRequest(CapConfig config, Continuation continuation);

   Object clearUserData(Continuation continuation);

   boolean isBiometricEnabled();
}
