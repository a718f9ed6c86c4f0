/*
 * Declares two dialog kinds as enum constants: LOGOUT and SWITCH_USER.
 */
package uk.co.alviro.creditcard.more_screen.ui

enum class MoreMenuDialog {
    LOGOUT, SWITCH_USER
}
