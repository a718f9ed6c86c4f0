/*
 * Builds the Apollo object type EmbossedNameOptions once and shares it through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class EmbossedNameOptionsType {
    companion object {
        val type = ObjectType.Builder("EmbossedNameOptions").build()
    }
}
