/*
 * Pairs each key plus one with the digit at the same position in the string.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.utils

import auth.otp.IndexedChar

fun String.pairKeysWithChars(keys: Array<Int>) = keys.mapIndexed { idx, value ->
    IndexedChar(value + 1, this[idx].digitToInt())
}
