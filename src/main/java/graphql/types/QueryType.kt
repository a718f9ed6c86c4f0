/*
 * Exposes one shared Apollo object-type descriptor named Query, built without further settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class QueryType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("Query").build()
  }
}
