/*
 * Maps the GraphQL Date scalar to kotlinx.datetime.LocalDate as a shared custom scalar.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

abstract class DateScalarType {
    companion object {
        val type = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
