/*
 * Exposes one shared Apollo object-type descriptor named Mutation, built without further settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class MutationType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
