/*
 * Declares the Float custom scalar, backed in Kotlin by kotlin.Float.
 */
package graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class FloatType {

  companion object {
    val type = CustomScalarType(
      name = "Float",
            className = "kotlin.Float"
    )

  }

}
