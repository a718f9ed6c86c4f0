/*
 * Names three screen states: loading, showing an error, or showing success.
 */
package uk.co.alviro.creditcard.rewards.composables

enum class ScreenState {
    LOADING,
    ERROR_SCREEN,
    SUCCESS_SCREEN
}
