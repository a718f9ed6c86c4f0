/*
 * Suspend read of the e-statement delivery preference, and an update that completes with an
 * APIResponse.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference;
import uk.co.alviro.auth.APIResponse;

import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest;

public interface StatementDeliveryRepository {
   Object fetchStatementSettings(Continuation<? super EStatementsDeliveryPreference> continuation);

   Object updateStatementsDelivery(UpdateStatementsDeliveryRequest request, Continuation<? super APIResponse> continuation);
}
