/*
 * Maps each direct debit type to the analytics button-name constant used for it; the Statement
 * type is reported under the FULL name.
 */
package uk.co.alviro.creditcard.direct_debit

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.direct_debit.ui.DirectDebitScreenState

fun DirectDebitScreenState.DDType.toButtonName() = when (this) {
    // Initial has no button name, so the function's return type is nullable and callers must
    // handle null.
    DirectDebitScreenState.DDType.Initial -> null
    DirectDebitScreenState.DDType.Boosted -> AnalyticConstants.ButtonNames.BOOSTED
    DirectDebitScreenState.DDType.Fixed -> AnalyticConstants.ButtonNames.FIXED
    DirectDebitScreenState.DDType.Statement -> AnalyticConstants.ButtonNames.FULL
    DirectDebitScreenState.DDType.ContractualMinimum -> AnalyticConstants.ButtonNames.CONTRACTUAL_MINIMUM
    DirectDebitScreenState.DDType.Requested -> AnalyticConstants.ButtonNames.REQUESTED
}
