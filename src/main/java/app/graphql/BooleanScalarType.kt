/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean as one shared custom scalar.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

abstract class BooleanScalarType {
    companion object {
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
