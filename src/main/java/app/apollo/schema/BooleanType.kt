/*
 * Declares the GraphQL Boolean custom scalar, mapped to the Kotlin class kotlin.Boolean.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class BooleanType {
    companion object {
        val type: CustomScalarType =
              CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
