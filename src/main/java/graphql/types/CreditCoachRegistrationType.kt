/*
 * Exposes one shared Apollo object-type descriptor named CreditCoachRegistration, built without
 * further settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditCoachRegistrationType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditCoachRegistration").build()
  }
}
