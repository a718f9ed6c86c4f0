/*
 * Provides the Apollo object type named Query as a single companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class QueryType {
    companion object {
        val type = ObjectType.Builder("Query").build()
    }
}
