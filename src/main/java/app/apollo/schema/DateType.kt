/*
 * Declares the GraphQL Date custom scalar, mapped to kotlin.Any rather than a date class.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class DateType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
    }
}
