/*
 * Holds one shared Apollo object type descriptor for the GraphQL type Attachment.
 */
package app.apollo.schema

import com.apollographql.apollo3.api.ObjectType

abstract class AttachmentType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Attachment").build()
    }
}
