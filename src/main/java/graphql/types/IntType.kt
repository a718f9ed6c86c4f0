/*
 * Maps the GraphQL scalar Int to the Kotlin class name kotlin.Int for Apollo.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public abstract class IntType {
  public companion object {
    public val typeDefinition: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
