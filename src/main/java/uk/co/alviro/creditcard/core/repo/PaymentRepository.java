package uk.co.alviro.creditcard.core.repo;

import android.os.Bundle;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData;
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData;
import uk.co.alviro.android.dataclasses.PostPaymentRequestData;

/**
 * All methods suspend. postPayment alone takes account and card ids plus an extras Bundle
 * alongside the request data.
 */
public interface PaymentRepository {
   Object makeCardDefault(MakeCardDefaultRequestData requestData, Continuation continuation);

   Object postPayment(String accountId, String cardId, PostPaymentRequestData requestData, Bundle extras, Continuation continuation);

   Object fetchSavedCards(Continuation continuation);

   Object schedulePayment(PostPaymentRequestData requestData, Continuation continuation);

   Object deleteSavedCard(DeleteSavedCardRequestData requestData, Continuation continuation);

   Object fetchPaymentHistory(Continuation continuation);
}
