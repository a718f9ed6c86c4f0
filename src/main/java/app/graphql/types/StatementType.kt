/*
 * Holds a GraphQL object type descriptor named Statement.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

abstract class StatementType {
    companion object {
        val statementType: ObjectType = ObjectType.Builder("Statement").build()
    }
}
