/*
 * Holds the GraphQL object type descriptor for the root Query type.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

abstract class QueryType {
    companion object {
        val queryType: ObjectType = ObjectType.Builder("Query").build()
    }
}
