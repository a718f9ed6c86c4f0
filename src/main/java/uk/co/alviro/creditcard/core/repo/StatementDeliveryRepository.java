package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest;

/**
 * Both methods suspend, with the Continuation last.
 */
public interface StatementDeliveryRepository {
   Object fetchStatementSettings(Continuation continuation);

   Object updateStatementsDelivery(UpdateStatementsDeliveryRequest request, Continuation continuation);
}
