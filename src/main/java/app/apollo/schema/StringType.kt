/*
 * Declares the GraphQL String custom scalar, mapped to the Kotlin class kotlin.String.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class StringType {
    companion object {
        val type: CustomScalarType =
              CustomScalarType("String", "kotlin.String")
    }
}
