package uk.co.alviro.creditcard.rewards.composables

/**
 * NONE means no error. Reordering changes the ordinals.
 */
enum class ErrorState { NONE, CONNECTION_FAILURE }
