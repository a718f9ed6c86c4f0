/*
 * Accepts one to sixteen digits that begin with 5, including partial input.
 */
package uk.co.alviro.creditcard.mycard.ui

import kotlin.text.Regex

fun String.isValidCardNumber() : Boolean {
    val regex = Regex("^5[1-5]?[0-9]{0,14}$")
    return this.length <= 16 && regex.matches(this)
}
