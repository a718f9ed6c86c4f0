/*
 * Declares the Date custom scalar, backed in Kotlin by kotlinx.datetime.LocalDate.
 */
package graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

abstract class DateType {

  companion object {
    val type = CustomScalarType(
      name = "Date",
            className = "kotlinx.datetime.LocalDate"
    )

  }

}
