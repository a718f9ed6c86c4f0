/*
 * Suspend fetch of statement dates and an update that takes a StatementDateInfo.
 */
package uk.co.alviro.creditcard.core.repo;

import kotlin.coroutines.Continuation;

import uk.co.alviro.creditcard.core.model.data.StatementDateInfo;

public interface StatementDateRepository {
   Object fetchStatementDates(Continuation continuation);

   Object updateStatementDate(StatementDateInfo statementDateInfo, Continuation continuation);
}
