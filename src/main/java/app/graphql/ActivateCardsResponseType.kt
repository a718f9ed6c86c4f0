/*
 * Builds the Apollo object type ActivateCardsResponse once and shares it through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class ActivateCardsResponseType {
    companion object {
        val type = ObjectType.Builder("ActivateCardsResponse").build()
    }
}
