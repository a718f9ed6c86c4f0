/*
 * Declares the String custom scalar, backed in Kotlin by kotlin.String.
 */
package graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class StringType {

  companion object {
    val type = CustomScalarType(
      name = "String",
            className = "kotlin.String"
    )

  }

}
