/*
 * Maps the GraphQL scalar String to the Kotlin type kotlin.String.
 */
package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

abstract class StringType {
    companion object {
        val stringType: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
