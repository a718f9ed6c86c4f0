/*
 * Steps of the personal loan flow that select which screen the activity shows.
 */
package uk.co.alviro.creditcard.loans

enum class ScreenState {
    INITIALISATION,
    LOADING,
    ERROR_SCREEN,
    NO_VALID_OFFER,
    SUCCESS_SCREEN
}
