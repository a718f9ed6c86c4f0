/*
 * Exposes one shared Apollo object-type descriptor named CreditLevels, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditLevelsType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditLevels").build()
  }
}
