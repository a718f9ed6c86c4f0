/*
 * Suspend fetches for rewards balance, credit score, and documents or their URLs by document ID,
 * plus feedback submission.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import feedback.DataRequest;

public interface DocumentRepository {
   Object fetchRewardsBalance(Continuation continuation);

   Object fetchDocument(String documentId, Continuation continuation);

   Object fetchDocumentUrl(String documentId, Continuation continuation);

   Object fetchCreditScore(Continuation continuation);

   Object submitFeedback(DataRequest request, Continuation continuation);
}
