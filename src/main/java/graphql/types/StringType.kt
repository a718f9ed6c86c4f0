/*
 * Maps the GraphQL scalar String to the Kotlin class name kotlin.String for Apollo.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public abstract class StringType {
  public companion object {
    public val typeDefinition: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
