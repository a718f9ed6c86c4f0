/*
 * Exposes one shared Apollo object-type descriptor named CreditCoach, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditCoachType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditCoach").build()
  }
}
