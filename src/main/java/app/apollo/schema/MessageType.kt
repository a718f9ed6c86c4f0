/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Message.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class MessageType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Message").build()
    }
}
