/*
 * Declares the GraphQL ID custom scalar, mapped to the Kotlin class kotlin.String.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class IdType {
    companion object {
        val type: CustomScalarType =
              CustomScalarType("ID", "kotlin.String")
    }
}
