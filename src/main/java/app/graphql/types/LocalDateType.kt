/*
 * Maps the GraphQL scalar Date to the type kotlinx.datetime.LocalDate.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

abstract class LocalDateType {
    companion object {
        val localDateType: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
