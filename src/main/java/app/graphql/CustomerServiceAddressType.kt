/*
 * Builds the Apollo object type CustomerServiceAddress once and shares it through the companion.
 */
package app.graphql

import com.apollographql.apollo3.api.ObjectType

abstract class CustomerServiceAddressType {
    companion object {
        val type = ObjectType.Builder("CustomerServiceAddress").build()
    }
}
