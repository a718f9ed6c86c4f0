/*
 * Provides the Apollo object type named Card as a single companion value.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class CardType {
    companion object {
        val type = ObjectType.Builder("Card").build()
    }
}
