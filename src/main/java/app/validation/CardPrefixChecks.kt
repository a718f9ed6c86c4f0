/*
 * Tells whether a string starts with 9007 or 9011.
 */
@file:JvmName("CardPrefixChecks")

package app.validation

fun String.isExcludedPrefix(): Boolean {
    return startsWith("9007") || startsWith("9011")
}
