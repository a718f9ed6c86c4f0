/*
 * Exposes one shared Apollo object-type descriptor named CreditCoachAction, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditCoachActionType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditCoachAction").build()
  }
}
