/*
 * Maps the GraphQL scalar DateTime to the Kotlin class name kotlinx.datetime.Instant for Apollo.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public abstract class DateTimeType {
  public companion object {
    public val typeDefinition: CustomScalarType = CustomScalarType("DateTime", "kotlinx.datetime.Instant")
  }
}
