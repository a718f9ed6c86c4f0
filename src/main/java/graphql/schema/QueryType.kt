/*
 * Holds the Query root object type descriptor, built from its name only.
 */
package graphql.schema

import com.apollographql.apollo3.api.ObjectType

abstract class QueryType {

  companion object {
    val type = ObjectType.Builder(
            name = "Query"
    ).build()

  }

}
