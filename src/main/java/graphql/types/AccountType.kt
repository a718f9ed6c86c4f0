/*
 * Exposes one shared Apollo object-type descriptor named Account, built without further settings.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public abstract class AccountType {
  public companion object {
    public val typeDefinition: ObjectType = ObjectType.Builder("Account").build()
  }
}
