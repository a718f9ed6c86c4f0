/*
 * Suspend operations for the card list and delivery info, and for submitting card details as a
 * CreatePaymentPayload.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import accounts.model.CreatePaymentPayload;

public interface CardListRepository {
   Object fetchCardList(Continuation continuation);

   Object fetchDeliveryInfo(Continuation continuation);

   Object submitCardDetails(CreatePaymentPayload payload, Continuation continuation);
}
