/*
 * Holds one statement entry's order, its year and month strings, and optional date info and
 * archived model, and implements java.io.Serializable.
 */
package uk.co.alviro.creditcard.feature_statements.ui.model

import accounts.ArchivedStatementsModel
import java.io.Serializable
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo

data class StatementsUiModel(
    val order: Int,
    val statementYear: String,
    val statementMonth: String,
    val statementDateInfo: StatementDateInfo?,
    val archivedStatementsModel: ArchivedStatementsModel?
) : Serializable
