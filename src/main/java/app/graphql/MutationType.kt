/*
 * Provides the Apollo object type named Mutation as a single companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class MutationType {
    companion object {
        val type = ObjectType.Builder("Mutation").build()
    }
}
