/*
 * Exposes one shared Apollo object-type descriptor named MiEventResponse, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class MiEventResponseType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("MiEventResponse").build()
  }
}
