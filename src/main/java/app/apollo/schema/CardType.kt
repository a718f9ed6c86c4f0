/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Card.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class CardType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Card").build()
    }
}
