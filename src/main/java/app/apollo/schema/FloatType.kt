/*
 * Declares the GraphQL Float custom scalar, mapped to the Kotlin class kotlin.Float.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class FloatType {
    companion object {
        val type: CustomScalarType =
              CustomScalarType("Float", "kotlin.Float")
    }
}
