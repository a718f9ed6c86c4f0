/*
 * Single suspend fetch of the account balance, with an untyped result.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

public interface BalanceRepository {
   Object fetchAccountBalance(Continuation continuation);
}
