/*
 * Checks the generated statement queries in both directions. It parses a response map through a
 * query's adapter and writes a query's variables, including how an optional argument is either
 * left out or sent as null.
 */
package app.statements.graphql

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.MapJsonWriter
import com.apollographql.apollo3.api.json.jsonReader
import org.junit.Assert.assertEquals
import org.junit.Test

class StatementQueriesTest {

    /**
     * Writes inside one object so that root returns a map that can be compared directly.
     */
    private fun variablesOf(write: (MapJsonWriter) -> Unit): Any? =
        MapJsonWriter().apply { beginObject(); write(this); endObject() }.root()

    @Test
    fun statementDatesAreReadThroughTheQueryAdapters() {
        val response: Map<String, Any?> = mapOf(
            "account" to mapOf(
                "statements" to listOf(
                    mapOf("statementDate" to "2024-03-01", "statementEndDate" to "2024-03-01", "statementId" to "s1", "statementStartDate" to "2024-02-02")
                )
            )
        )
        // jsonReader reads the map in place, so no JSON text is built.
        val data = StatementDatesQuery().adapter().fromJson(response.jsonReader(), CustomScalarAdapters.Empty)
        assertEquals(StatementDatesQuery.StatementRecord("2024-03-01", "2024-03-01", "s1", "2024-02-02"), data.account.statements.single())
    }

    @Test
    fun variablesNameTheStatementAndLeaveAnAbsentStartDateOut() {
        assertEquals(mapOf("statementId" to "s1"), variablesOf { StatementOverviewQuery("s1").serializeVariables(it, CustomScalarAdapters.Empty) })
        // Optional.Absent leaves the variable out of the map entirely.
        assertEquals(emptyMap<String, Any?>(), variablesOf { ArchivedStatementDocumentsQuery(Optional.Absent).serializeVariables(it, CustomScalarAdapters.Empty) })
        // Present(null) is still written, so an explicit null is sent.
        assertEquals(mapOf("startDate" to null), variablesOf { ArchivedStatementDocumentsQuery(Optional.Present(null)).serializeVariables(it, CustomScalarAdapters.Empty) })
    }
}
