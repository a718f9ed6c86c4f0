/*
 * Exposes one shared Apollo object-type descriptor named ScoreReasonCode, built without further
 * settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class ScoreReasonCodeType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("ScoreReasonCode").build()
  }
}
