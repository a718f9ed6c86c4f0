/*
 * Declares the Int custom scalar, backed in Kotlin by kotlin.Int.
 */
package graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class IntType {

  companion object {
    val type = CustomScalarType(
      name = "Int",
            className = "kotlin.Int"
    )

  }

}
