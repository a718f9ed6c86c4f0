/*
 * Maps the GraphQL scalar Float to the Kotlin type kotlin.Float.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

abstract class FloatType {
    companion object {
        val floatType: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
