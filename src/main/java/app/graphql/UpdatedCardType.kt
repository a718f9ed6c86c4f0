/*
 * Builds the Apollo object type UpdatedCard once and shares it through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class UpdatedCardType {
    companion object {
        val type = ObjectType.Builder("UpdatedCard").build()
    }
}
