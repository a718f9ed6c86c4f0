/*
 * Exposes one shared Apollo object type named Account through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class AccountType {
    companion object {
        val type = ObjectType.Builder("Account").build()
    }
}
