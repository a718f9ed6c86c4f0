/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Account.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class AccountType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Account").build()
    }
}
