package uk.co.alviro.graphql

/**
 * One error of a GraphQL reply: its message and the "code" of its extensions, when it has one.
 */
data class GraphQLError(
    val message: String,
    val code: String? = null
)
