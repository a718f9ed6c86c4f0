/*
 * Payment operations declared as suspend functions with typed continuations. Most complete with an
 * APIResponse; postPayment completes with a PaymentResponseData and fetchPaymentHistory with a
 * PaymentsDataModel.
 */
package uk.co.alviro.creditcard.core.repo;

import android.os.Bundle;

import accounts.model.PaymentsDataModel;
import kotlin.coroutines.Continuation;
import uk.co.alviro.auth.APIResponse;

import uk.co.alviro.android.dataclasses.DeleteSavedCardRequestData;
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData;
import uk.co.alviro.android.dataclasses.PaymentResponseData;
import uk.co.alviro.android.dataclasses.PostPaymentRequestData;

public interface PaymentRepository {
   Object makeCardDefault(MakeCardDefaultRequestData requestData, Continuation<? super APIResponse> continuation);

   /**
    * Takes account and card IDs apart from the request body, plus an Android Bundle of extras.
    */
   Object postPayment(String accountId, String cardId, PostPaymentRequestData requestData, Bundle extras, Continuation<? super PaymentResponseData> continuation);

   Object fetchSavedCards(Continuation<? super APIResponse> continuation);

   Object schedulePayment(PostPaymentRequestData requestData, Continuation<? super APIResponse> continuation);

   Object deleteSavedCard(DeleteSavedCardRequestData requestData, Continuation<? super APIResponse> continuation);

   Object fetchPaymentHistory(Continuation<? super PaymentsDataModel> continuation);
}
