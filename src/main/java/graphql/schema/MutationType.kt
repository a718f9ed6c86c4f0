/*
 * Holds the Mutation root object type descriptor, built from its name only.
 */
package graphql.schema

import com.apollographql.apollo3.api.ObjectType

abstract class MutationType {

  companion object {
    val type = ObjectType.Builder(
            name = "Mutation"
    ).build()

  }

}
