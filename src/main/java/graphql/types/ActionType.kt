/*
 * Exposes one shared Apollo object-type descriptor named Action, built without further settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class ActionType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("Action").build()
  }
}
