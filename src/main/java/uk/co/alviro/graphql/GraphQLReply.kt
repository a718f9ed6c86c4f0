/*
 * Holds a GraphQL outcome (data, errors and throwable), with flags worked out once from those
 * three at construction.
 */
package uk.co.alviro.graphql

data class GraphQLReply(
    val data: Any?,
    val errors: List<GraphQLError> = emptyList(),
    val throwable: Throwable? = null
) {
    val hasData = data != null
    private val hasErrors = errors.isNotEmpty()
    private val hasThrowable = throwable != null
    val empty = hasData && !hasErrors && !hasThrowable
}
