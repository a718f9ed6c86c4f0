/*
 * Maps the GraphQL scalar Boolean to the Kotlin class name kotlin.Boolean for Apollo.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public abstract class BooleanType {
  public companion object {
    public val typeDefinition: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
