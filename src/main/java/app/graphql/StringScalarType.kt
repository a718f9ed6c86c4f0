/*
 * Maps the GraphQL String scalar to kotlin.String as one shared custom scalar.
 */
package app.graphql

import com.apollographql.apollo3.api.CustomScalarType

abstract class StringScalarType {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
