/*
 * Exposes one shared Apollo object-type descriptor named CreditBuilder, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditBuilderType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditBuilder").build()
  }
}
