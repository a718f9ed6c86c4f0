/*
 * Holds a GraphQL object type descriptor named Account.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

abstract class AccountType {
    companion object {
        val accountType: ObjectType = ObjectType.Builder("Account").build()
    }
}
