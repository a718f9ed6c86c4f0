/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Mutation.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class MutationType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
