/*
 * Maps the GraphQL scalar Boolean to the Kotlin type kotlin.Boolean.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

abstract class BooleanType {
    companion object {
        val booleanType: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
