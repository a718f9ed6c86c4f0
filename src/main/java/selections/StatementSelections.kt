/*
 * Builds Apollo's compiled selections for four statement queries, each rooted in one non-null
 * account field made by the account helper.
 */
package selections

import app.graphql.types.AccountType
import app.graphql.types.ArchivedStatementType
import app.graphql.types.BooleanType
import app.graphql.types.FloatType
import app.graphql.types.LocalDateType
import app.graphql.types.StatementType
import app.graphql.types.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// The selections of the statement queries, field for field as their query texts read; the
// normalized cache walks them.

private fun scalar(name: String, type: com.apollographql.apollo3.api.CompiledType) = CompiledField.Builder(name, type).build()

/**
 * Wraps the given selections, in the order passed, as children of the account field and returns
 * that single field as the root list.
 */
private fun account(vararg fields: CompiledSelection): List<CompiledSelection> =
    listOf(CompiledField.Builder("account", AccountType.accountType.notNull()).selections(fields.toList()).build())

object StatementDatesSelections {
    // statements is a non-null list of non-null Statement objects; its four string fields come out
    // of the name list in order: statementDate, statementEndDate, statementId, statementStartDate.
    val root: List<CompiledSelection> = account(
        CompiledField.Builder("statements", StatementType.statementType.notNull().list().notNull())
            .selections(listOf("statementDate", "statementEndDate", "statementId", "statementStartDate").map { scalar(it, StringType.stringType.notNull()) })
            .build()
    )
}

object StatementOverviewSelections {
    /**
     * The statementId argument reads the operation variable of that name and is not a cache key;
     * the selection order works out as hasPdfStatement, the three floats, statementId, then
     * statementBalance.
     */
    val root: List<CompiledSelection> = account(
        CompiledField.Builder("statements", StatementType.statementType.notNull().list().notNull())
            .arguments(listOf(CompiledArgument("statementId", CompiledVariable("statementId"), false)))
            .selections(
                listOf(scalar("hasPdfStatement", BooleanType.booleanType.notNull())) +
                    listOf("newTransactionsAndCharges", "paymentsAndCredits", "previousStatementBalance").map { scalar(it, FloatType.floatType.notNull()) } +
                    scalar("statementId", StringType.stringType.notNull()) +
                    scalar("statementBalance", FloatType.floatType.notNull())
            )
            .build()
    )
}

object ArchivedDocumentsSelections {
    /**
     * The list itself is nullable though its elements are not, and each element's startDate is a
     * nullable LocalDate.
     */
    val root: List<CompiledSelection> = account(
        CompiledField.Builder("archivedStatementDocuments", ArchivedStatementType.archivedStatementType.notNull().list())
            .arguments(listOf(CompiledArgument("startDate", CompiledVariable("startDate"), false)))
            .selections(listOf(scalar("startDate", LocalDateType.localDateType)))
            .build()
    )
}

object HasArchivedStatementsSelections {
    /**
     * A nullable boolean straight under account, with no arguments.
     */
    val root: List<CompiledSelection> = account(scalar("hasArchivedStatements", BooleanType.booleanType))
}
