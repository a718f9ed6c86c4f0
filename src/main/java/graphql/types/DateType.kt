/*
 * Maps the GraphQL scalar Date to the Kotlin class name kotlinx.datetime.LocalDate for Apollo.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public abstract class DateType {
  public companion object {
    public val typeDefinition: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
  }
}
