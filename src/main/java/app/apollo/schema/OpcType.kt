/*
 * Holds one shared Apollo object type descriptor for the GraphQL type OPC.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class OpcType {
    companion object {
        val type: ObjectType = ObjectType.Builder("OPC").build()
    }
}
