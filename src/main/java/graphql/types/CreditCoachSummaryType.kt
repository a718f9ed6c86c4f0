/*
 * Exposes one shared Apollo object-type descriptor named CreditCoachSummary, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class CreditCoachSummaryType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("CreditCoachSummary").build()
  }
}
