/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Query.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class QueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
