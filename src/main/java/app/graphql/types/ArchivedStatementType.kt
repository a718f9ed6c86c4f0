/*
 * Holds a GraphQL object type descriptor named ArchivedStatementDocument.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

abstract class ArchivedStatementType {
    companion object {
        val archivedStatementType: ObjectType = ObjectType.Builder("ArchivedStatementDocument").build()
    }
}
