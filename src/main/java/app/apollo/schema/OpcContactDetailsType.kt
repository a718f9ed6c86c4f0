/*
 * Holds one shared Apollo object type descriptor for the GraphQL type OPCContactDetails.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class OpcContactDetailsType {
    companion object {
        val type: ObjectType = ObjectType.Builder("OPCContactDetails").build()
    }
}
