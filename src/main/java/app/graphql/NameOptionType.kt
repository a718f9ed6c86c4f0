/*
 * Builds the Apollo object type NameOption once and shares it through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class NameOptionType {
    companion object {
        val type = ObjectType.Builder("NameOption").build()
    }
}
