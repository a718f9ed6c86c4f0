package uk.co.alviro.graphql

/**
 * Told of every GraphQL call that failed.
 */
interface GlobalFailureHandler {
    fun handle(throwable: Throwable)
}
