package uk.co.alviro.creditcard.feature_inbox.model

/**
 * Represents the current state of the screen
 */
enum class ScreenState {
    /**
     * The screen is currently loading data.
     */
    LOADING,

    /**
     * An error occurred while fetching data.
     */
    ERROR_SCREEN,

    /**
     * The messages have been successfully loaded.
     */
    MESSAGES_LOADED,

    /**
     * No messages are available in the inbox.
     */
    NO_MESSAGES
}
