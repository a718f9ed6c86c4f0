/*
 * Holds one shared Apollo object type descriptor for the GraphQL type ChatAuthorizationResponse,
 * built once.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class ChatAuthorizationResponseType {
    companion object {
        val type: ObjectType =
              ObjectType.Builder("ChatAuthorizationResponse").build()
    }
}
