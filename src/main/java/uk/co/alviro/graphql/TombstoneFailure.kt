package uk.co.alviro.graphql

/**
 * The server no longer accepts this app version.
 */
class TombstoneFailure(message: String) : Exception(message)
