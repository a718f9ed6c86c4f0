/*
 * Holds the Account object type descriptor, built from its name only.
 */
package graphql.schema

import com.apollographql.apollo3.api.ObjectType

abstract class AccountType {

  companion object {
    val type = ObjectType.Builder(
            name = "Account"
    ).build()

  }

}
