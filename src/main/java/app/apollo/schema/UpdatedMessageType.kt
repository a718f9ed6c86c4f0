/*
 * Holds one shared Apollo object type descriptor for the GraphQL type UpdatedMessage.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class UpdatedMessageType {
    companion object {
        val type: ObjectType = ObjectType.Builder("UpdatedMessage").build()
    }
}
