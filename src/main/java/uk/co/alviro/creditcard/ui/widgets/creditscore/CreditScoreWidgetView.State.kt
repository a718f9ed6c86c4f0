/*
 * Declares three plain states, FULL, PARTIAL and EMPTY, with nothing attached.
 */
package uk.co.alviro.creditcard.ui.widgets.creditscore

enum class State { FULL, PARTIAL, EMPTY }
