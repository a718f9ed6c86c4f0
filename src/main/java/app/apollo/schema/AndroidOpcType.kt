/*
 * Holds one shared Apollo object type descriptor for the GraphQL type AndroidOPC.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class AndroidOpcType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AndroidOPC").build()
    }
}
